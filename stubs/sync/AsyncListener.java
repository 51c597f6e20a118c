// Stand-in for Firestore (not served; its server cannot be had): hands each event to the listener
// through the executor.
package sync;

import java.util.concurrent.Executor;

import store.QueryListener;

public final class AsyncListener {
    public final Executor executor;
    public final QueryListener listener;

    public AsyncListener(Executor executor, QueryListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void onEvent(Object value, Exception error) {
        executor.execute(() -> listener.onEvent(value, error));
    }
}
