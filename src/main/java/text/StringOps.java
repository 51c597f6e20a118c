/*
 * Small string helpers for the app's code.
 */
package text;

public final class StringOps {
    private StringOps() {
    }

    public static String replaceAll(String text, String target, String replacement) {
        // Replaces every literal occurrence; target is never treated as a pattern.
        return text.replace(target, replacement);
    }
}
