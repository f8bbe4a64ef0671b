// Stand-in for Google Play Billing's AcknowledgePurchaseParams; it builds itself.
package u0;

public class a_2 {
    public static a_2 b() {
        return new a_2();
    }

    /**
     * The token is ignored here, unlike the real params, which keep it.
     */
    public a_2 b(String purchaseToken) {
        return this;
    }

    public a_2 a() {
        return this;
    }
}
