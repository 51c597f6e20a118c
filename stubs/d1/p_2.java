// Stand-in for the Google Mobile Ads SDK (not served): FullScreenContentCallback; a dismissed, c failed
// to show, e shown.
package d1;

public class p_2 {
    public void a() {
    }

    public void c(D1.n_2 error) {
    }

    public void e() {
    }
}
