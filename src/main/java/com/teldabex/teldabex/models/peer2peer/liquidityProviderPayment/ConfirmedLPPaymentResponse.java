package com.teldabex.teldabex.models.peer2peer.liquidityProviderPayment;

/**
 * Reply to a liquidity provider payment confirmation; so far only named as a LiveData type, no
 * field of it is read.
 */
public class ConfirmedLPPaymentResponse {
}
