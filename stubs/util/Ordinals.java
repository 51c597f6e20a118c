// Stand-in for Firestore (not served; its server cannot be had): compares two enum ordinals.
package util;

public final class Ordinals {
    private Ordinals() {
    }

    public static boolean same(int first, int second) {
        return first == second;
    }
}
