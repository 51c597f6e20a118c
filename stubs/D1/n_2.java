// Stand-in for the Google Mobile Ads SDK (not served): AdError.
package D1;

public class n_2 {
}
