// Stand-in for Google Mobile Ads' FullScreenContentCallback: b() dismissed, c(error) failed to show.
package v0;

public abstract class k_2 {
    public void b() {
    }

    public void c(a_2 error) {
    }
}
