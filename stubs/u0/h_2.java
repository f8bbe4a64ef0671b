// Stand-in for Google Play Billing's PurchasesResponseListener.
package u0;

import java.util.List;

public interface h_2 {
    void a(com.android.billingclient.api.d_2 result, List purchases);
}
