// Stand-in for the Realtime Database (not served; its server cannot be had): its internal assertion.
package asserts;

public final class Assertions {
    private Assertions() {
    }

    public static void check(boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed");
        }
    }
}
