// Stand-in for Google Mobile Ads' LoadAdError.
package v0;

public class l_2 extends a_2 {
}
