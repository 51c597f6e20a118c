// Stand-in for the Realtime Database (not served; its server cannot be had): a reference to a "/"-separated path.
package db;

import query.QueryDefinition;

import repo.Repository;

public final class DataRef {
    public final Repository repository;
    public final String path;

    public DataRef(Repository repository, String path) {
        this.repository = repository;
        this.path = path;
    }

    public DataRef child(String child) {
        return new DataRef(repository, path.isEmpty() ? child : path + "/" + child);
    }

    public QueryDefinition querySpec() {
        return QueryDefinition.atPath(path);
    }
}
