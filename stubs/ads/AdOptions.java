// Stand-in for the Google Mobile Ads SDK (not served): the ad request, built from the caller's builder.
// Nothing is requested from a server here, so the request carries nothing on.
package ads;

public final class AdOptions {
    public AdOptions(Object builder) {
    }
}
