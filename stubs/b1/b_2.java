// Stand-in for Google Mobile Ads' InitializationStatus.
package b1;

public class b_2 {
}
