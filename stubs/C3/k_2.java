// Stand-in for Firestore (not served; its server cannot be had): a path: a field path, or a document's
// key path ("collection/id"); x is the path that stands for the document key.
package C3;

public final class k_2 {
    public static final k_2 x = new k_2("__name__");

    public final String path;

    public k_2(String path) {
        this.path = path;
    }

    public int a(k_2 other) {
        return path.compareTo(other.path);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof k_2 && ((k_2) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
