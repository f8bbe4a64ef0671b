// Stand-in for Google Play Billing's ProductDetails: the id asked for, with no title or price.
package com.android.billingclient.api;

public class e_2 {
    private final String id;

    e_2(String id) {
        this.id = id;
    }

    public String d() {
        return id;
    }

    public String b() {
        return "";
    }

    public String a() {
        return "";
    }

    public a_2 c() {
        return new a_2();
    }

    /** The one-time purchase offer; a() is its formatted price. */
    public static class a_2 {
        public String a() {
            return "";
        }
    }
}
