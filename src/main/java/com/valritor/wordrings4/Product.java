/*
 * Store product fields: id, type, loaded state, display strings, the backend's details object, and
 * the owned and granted flags.
 */
package com.valritor.wordrings4;

/**
 * A store product as the billing backend sees it; every one is a Level. type is 1 for a
 * consumable, 2 for a non-consumable.
 */
abstract class Product {
    String productId = "";
    int type = 0;
    boolean loaded = false;
    String title = "";
    String description = "";
    String price = "";
    com.android.billingclient.api.e_2 productDetails = null;
    boolean owned = false;
    boolean granted = false;
}
