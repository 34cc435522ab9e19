package com.teldabex.teldabex.models;

/**
 * The token part of a UsedToken record, read by Gson; totalBytes is the token's data allowance.
 */
public class Token {
    private long totalBytes;

    public long getTotalBytes() {
        return totalBytes;
    }
}
