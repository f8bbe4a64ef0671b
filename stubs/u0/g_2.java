// Stand-in for Google Play Billing's ProductDetailsResponseListener.
package u0;

import java.util.List;

public interface g_2 {
    void a(com.android.billingclient.api.d_2 result, List productDetails);
}
