// Stand-in for the Realtime Database (not served; its server cannot be had): turns a value into the given class;
// null stays null.
package j3;

public final class b_2 {
    private b_2() {
    }

    public static Object b(Object value, Class type) {
        return type.cast(value);
    }
}
