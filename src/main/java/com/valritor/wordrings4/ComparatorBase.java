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

    /** An equal key replaces the value and returns false; a new key returns true. */
    public final boolean put(String key, Level value) {
        boolean isNew = !map.containsKey(key);
        map.put(key, value);
        return isNew;
    }

    /** The level under key, or null. */
    public final Level get(String key) {
        return map.get(key);
    }
}
