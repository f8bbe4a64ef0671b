// Stand-in for Google Play Billing's QueryProductDetailsParams and its builders.
package com.android.billingclient.api;

import java.util.List;

public class f_2 {
    List<b_2> products;

    public static a_2 a() {
        return new a_2();
    }

    public static class a_2 {
        private final f_2 params = new f_2();

        public a_2 b(List list) {
            params.products = list;
            return this;
        }

        public f_2 a() {
            return params;
        }
    }

    /** One product asked for. */
    public static class b_2 {
        String id;

        public static a_2 a() {
            return new a_2();
        }

        public static class a_2 {
            private final b_2 product = new b_2();

            public a_2 b(String id) {
                product.id = id;
                return this;
            }

            /**
             * The product type is ignored here; Play Billing's builder requires one.
             */
            public a_2 c(String type) {
                return this;
            }

            public b_2 a() {
                return product;
            }
        }
    }
}
