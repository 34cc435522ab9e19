package com.teldabex.teldabex.models.wntmanagement.wntbalance;

/**
 * WNT balance reply; so far only named as a LiveData type, no field of it is read.
 */
public class WntBalanceResponse {
}
