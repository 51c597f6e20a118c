// Stand-in for the Realtime Database (not served; its server cannot be had): a node, holding a JSON value (null
// when nothing is there).
package n3;

import org.json.JSONObject;

public final class s_2 {
    public final Object value;

    public s_2(Object value) {
        this.value = value == JSONObject.NULL ? null : value;
    }

    public s_2 w(f3.f_2 path) {
        Object node = value;
        for (String segment : path.w.split("/")) {
            node = node instanceof JSONObject ? ((JSONObject) node).opt(segment) : null;
        }
        return new s_2(node);
    }

    public Object getValue() {
        return value;
    }

    public boolean isEmpty() {
        return value == null || (value instanceof JSONObject && ((JSONObject) value).length() == 0);
    }
}
