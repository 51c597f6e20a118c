// Stand-in for Firestore (not served; its server cannot be had): an order-by: direction a (1 ascending,
// -1 descending) on field path b.
package z3;

public final class s_2 {
    public final int a;
    public final C3.k_2 b;

    public s_2(int a, C3.k_2 b) {
        this.a = a;
        this.b = b;
    }
}
