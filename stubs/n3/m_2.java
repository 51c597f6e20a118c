// Stand-in for the Realtime Database (not served; its server cannot be had): an indexed node: node w, iterable
// over its children in key order.
package n3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import org.json.JSONObject;

public final class m_2 implements Iterable<q_2> {
    public final s_2 w;

    private m_2(s_2 w) {
        this.w = w;
    }

    public static m_2 c(s_2 node) {
        return new m_2(node);
    }

    @Override
    public Iterator<q_2> iterator() {
        List<q_2> children = new ArrayList<>();
        if (w.value instanceof JSONObject) {
            JSONObject object = (JSONObject) w.value;
            TreeSet<String> keys = new TreeSet<>();
            object.keys().forEachRemaining(keys::add);
            for (String key : keys) {
                children.add(new q_2(new f3.f_2(key), new s_2(object.opt(key))));
            }
        }
        return children.iterator();
    }
}
