// Stand-in for Google Mobile Ads' AdError.
package v0;

public class a_2 {
}
