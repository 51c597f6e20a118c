// Stand-in for Firestore (not served; its server cannot be had): compares two values: by type first
// (null, boolean, number, string, other), then within the type.
package C3;

import org.json.JSONObject;

public final class p_2 {
    private p_2() {
    }

    public static int b(V3.k0_2 left, V3.k0_2 right) {
        Object first = left.value;
        Object second = right.value;
        int result = Integer.compare(rank(first), rank(second));
        if (result != 0) {
            return result;
        }
        if (first instanceof Number) {
            return Double.compare(((Number) first).doubleValue(), ((Number) second).doubleValue());
        }
        if (first instanceof Boolean || first instanceof String) {
            return ((Comparable) first).compareTo(second);
        }
        return 0;
    }

    private static int rank(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return 0;
        }
        if (value instanceof Boolean) {
            return 1;
        }
        if (value instanceof Number) {
            return 2;
        }
        return value instanceof String ? 3 : 4;
    }
}
