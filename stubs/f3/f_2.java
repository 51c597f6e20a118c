// Stand-in for the Realtime Database (not served; its server cannot be had): a "/"-separated path (w), also used as
// a child key.
package f3;

public final class f_2 {
    public final String w;

    public f_2(String w) {
        this.w = w;
    }
}
