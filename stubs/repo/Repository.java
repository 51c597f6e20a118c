// Stand-in for the Realtime Database (not served; its server cannot be had): the repository: runs the database's
// work in order on a background thread and reads snapshots from the local store.
package repo;

import java.util.concurrent.ExecutorService;

import stubs.data.LocalStore;

public final class Repository {
    private final ExecutorService queue = LocalStore.queue("database-repo");

    public void schedule(Runnable task) {
        queue.execute(task);
    }

    public a3.a_2 read(String path) throws Exception {
        return new a3.a_2(n3.m_2.c(new n3.s_2(LocalStore.read(path))), new a3.d(path));
    }
}
