// Stand-in for the Realtime Database (not served; its server cannot be had): a data snapshot: node a at reference b.
package a3;

public final class a_2 {
    public final n3.m_2 a;
    public final d b;

    public a_2(n3.m_2 a, d b) {
        this.a = a;
        this.b = b;
    }
}
