// Stand-in for Firestore (not served; its server cannot be had): a document: key a, fields e.
package C3;

public final class l_2 {
    public final k_2 a;
    public final V3.k0_2 e;

    public l_2(k_2 a, V3.k0_2 e) {
        this.a = a;
        this.e = e;
    }
}
