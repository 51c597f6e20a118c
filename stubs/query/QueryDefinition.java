// Stand-in for the Realtime Database (not served; its server cannot be had): a query on a path. Only whole-path
// (default) queries exist here.
package query;

public final class QueryDefinition {
    public final String path;

    private QueryDefinition(String path) {
        this.path = path;
    }

    public static QueryDefinition atPath(String path) {
        return new QueryDefinition(path);
    }

    public boolean isDefault() {
        return true;
    }
}
