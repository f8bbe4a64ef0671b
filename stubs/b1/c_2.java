// Stand-in for Google Mobile Ads' OnInitializationCompleteListener.
package b1;

public interface c_2 {
    void a(b_2 status);
}
