// Stand-in for Google Play Billing's BillingClientStateListener.
package u0;

public interface d_2 {
    void a(com.android.billingclient.api.d_2 result);

    void b();
}
