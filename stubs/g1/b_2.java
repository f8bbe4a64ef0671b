// Stand-in for Google Mobile Ads' RewardedAdLoadCallback: a(error) on failure, b(ad) on load.
package g1;

public abstract class b_2 {
    public void a(v0.l_2 error) {
    }

    public void b(Object ad) {
    }
}
