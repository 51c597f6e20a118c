// Stand-in for Firestore (not served; its server cannot be had): the client, whose queue runs its work
// in order on a background thread.
package sync;

import java.util.concurrent.ExecutorService;

import stubs.data.LocalStore;

public final class StoreClient {
    public final Queue queue = new Queue();

    public static final class Queue {
        public final Object lock = new Object();
        private final ExecutorService executor = LocalStore.queue("firestore-queue");

        public void enqueue(Runnable task) {
            executor.execute(task);
        }
    }
}
