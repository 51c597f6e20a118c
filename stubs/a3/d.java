// Stand-in for the Realtime Database (not served; its server cannot be had): a reference inside a snapshot.
package a3;

public final class d {
    public final String path;

    public d(String path) {
        this.path = path;
    }

    public d a(String child) {
        return new d(path.isEmpty() ? child : path + "/" + child);
    }

    /** The last segment of the path; null at the root. */
    public String b() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }
}
