// Stand-in for Google Play Billing's ConsumeParams; it builds itself.
package u0;

public class e_2 {
    public String token;

    public static e_2 b() {
        return new e_2();
    }

    public e_2 b(String purchaseToken) {
        token = purchaseToken;
        return this;
    }

    public e_2 a() {
        return this;
    }
}
