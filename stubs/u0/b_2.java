// Stand-in for Google Play Billing's AcknowledgePurchaseResponseListener.
package u0;

public interface b_2 {
    void a(com.android.billingclient.api.d_2 result);
}
