// Stand-in for Google Play Billing's ConsumeResponseListener.
package u0;

public interface f_2 {
    void a(com.android.billingclient.api.d_2 result, String purchaseToken);
}
