// Stand-in for Firestore (not served; its server cannot be had): a field value (a JSON value from the
// local store).
package V3;

import org.json.JSONObject;

public final class k0_2 {
    public final Object value;

    public k0_2(Object value) {
        this.value = value;
    }

    /** The named field of this map value, or null when there is none. */
    public k0_2 e(C3.k_2 field) {
        Object child = value instanceof JSONObject ? ((JSONObject) value).opt(field.path) : null;
        return child == null ? null : new k0_2(child);
    }
}
