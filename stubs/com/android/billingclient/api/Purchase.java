// Stand-in for Google Play Billing's Purchase: one purchased, unacknowledged product.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
    private final String productId;

    Purchase(String productId) {
        this.productId = productId;
    }

    public List<String> e() {
        List<String> ids = new ArrayList<>();
        ids.add(productId);
        return ids;
    }

    public int b() {
        return 1;
    }

    public boolean f() {
        return false;
    }

    public String c() {
        // The token is built from the product id; Google Play issues its own tokens.
        return "token-" + productId;
    }
}
