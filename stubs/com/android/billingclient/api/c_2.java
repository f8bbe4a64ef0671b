// Stand-in for Google Play Billing's BillingFlowParams and its builders.
package com.android.billingclient.api;

import java.util.List;

public class c_2 {
    List<b_2> products;

    public static a_2 a() {
        return new a_2();
    }

    public static class a_2 {
        private final c_2 params = new c_2();

        public a_2 b(List list) {
            params.products = list;
            return this;
        }

        /**
         * Returns the params without any check, unlike Play Billing, whose build throws when no
         * product details were set.
         */
        public c_2 a() {
            return params;
        }
    }

    /** One product of the flow. */
    public static class b_2 {
        e_2 details;

        public static a_2 a() {
            return new a_2();
        }

        public static class a_2 {
            private final b_2 product = new b_2();

            public a_2 b(e_2 details) {
                product.details = details;
                return this;
            }

            public b_2 a() {
                return product;
            }
        }
    }
}
