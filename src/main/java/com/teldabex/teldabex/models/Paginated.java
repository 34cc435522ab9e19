package com.teldabex.teldabex.models;

import java.util.List;

/**
 * One page of items and whether a later page exists.
 */
public class Paginated<T> {

    private final List<T> data;
    private final boolean hasNext;

    public Paginated(List<T> data, boolean hasNext) {
        this.data = data;
        this.hasNext = hasNext;
    }

    public List<T> getData() {
        return data;
    }

    public boolean hasNext() {
        return hasNext;
    }
}
