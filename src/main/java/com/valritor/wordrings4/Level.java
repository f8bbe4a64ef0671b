/*
 * A store product whose init does nothing but return itself.
 */
package com.valritor.wordrings4;

/**
 * A store item: the product that PurchaseStore registers and hands to the billing backend.
 */
class Level extends Product {
    public final Level init() {
        return this;
    }

    public final String getTitle() {
        return title;
    }

    /**
     * True once a non-consumable has been bought.
     */
    public final boolean isUnlocked() {
        // Reads granted rather than owned.
        return granted;
    }
}
