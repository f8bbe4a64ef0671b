/*
 * Stores levels by key in a TreeMap ordered by the subclass's compare. The map treats keys that
 * compare as 0 as one key, even when the strings differ.
 */
package com.valritor.wordrings4;

import java.util.TreeMap;

/**
 * Map of String keys to levels, ordered by the subclass compare.
 */
abstract class ComparatorBase {
    final TreeMap<String, Level> map = new TreeMap<>(this::compare);

    public final ComparatorBase init() {
        return this;
    }

    public abstract int compare(String first, String second);

    /** An equal key replaces the value. */
    public final void put(String key, Level value) {
        map.put(key, value);
    }

    /** The level under key, or null. */
    public final Level get(String key) {
        return map.get(key);
    }
}
