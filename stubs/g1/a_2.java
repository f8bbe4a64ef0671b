// Stand-in for Google Mobile Ads' RewardedAd: every load gives an ad; shown, it is dismissed at once.
package g1;

import android.app.Activity;
import android.content.Context;

public class a_2 {
    /** How many ads have been shown: what a test reads for the ad the player would see. */
    public static int shown;
    private v0.k_2 callback;

    public static void b(Context context, String adUnitId, v0.f_2 request, b_2 loadCallback) {
        // Load never fails here: a(error) is never called.
        loadCallback.b(new a_2());
    }

    public void c(v0.k_2 callback) {
        this.callback = callback;
    }

    public void e(Activity activity) {
        shown++;
        if (callback != null) callback.b();
    }
}
