// Stand-in for Google Play Billing's QueryPurchasesParams and its builder.
package u0;

public class j_2 {
    public static Builder a() {
        return new Builder();
    }

    public static class Builder {
        /**
         * The product type is ignored in this stub.
         */
        public Builder b(String productType) {
            return this;
        }

        public j_2 a() {
            return new j_2();
        }
    }
}
