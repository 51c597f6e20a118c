// Stand-in for Firestore (not served; its server cannot be had): a snapshot listener. Mode 0 (result
// source, registration source) completes the result source with the first snapshot, or fails it
// with the error; mode 1 (query ref, next listener) turns the raw documents into a snapshot for
// the next listener.
package store;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

public final class QueryListener {
    public final int mode;
    public final Object first;
    public final Object second;

    public QueryListener(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    public void onEvent(Object value, Exception error) {
        if (mode == 0) {
            TaskCompletionSource result = (TaskCompletionSource) first;
            if (error != null) {
                result.trySetException(error);
            } else {
                result.trySetResult(value);
            }
            return;
        }
        ((QueryListener) second).onEvent(error == null ? new x3.n_2((List) value) : null, error);
    }
}
