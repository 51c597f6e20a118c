// Stand-in for the Realtime Database (not served; its server cannot be had): the database instance.
package db;

import repo.Repository;

public final class Database {
    private static final Database instance = new Database();

    public final Repository repository = new Repository();

    public static Database getInstance() {
        return instance;
    }

    public DataRef getRoot() {
        return new DataRef(repository, "");
    }
}
