/*
 * Declares no members, so Gson maps any JSON object under this type to an empty instance.
 */
package com.teldabex.teldabex.models;

public class LazyLoader {
}
