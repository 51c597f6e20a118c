// Stand-in for the Realtime Database (not served; its server cannot be had): a named node: child key a (its w the
// key), node b.
package n3;

public final class q_2 {
    public final f3.f_2 a;
    public final s_2 b;

    public q_2(f3.f_2 a, s_2 b) {
        this.a = a;
        this.b = b;
    }
}
