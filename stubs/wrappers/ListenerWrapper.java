// Stand-in for the Realtime Database (not served; its server cannot be had): wraps a value listener so that its
// events reach it on the main thread.
package wrappers;

import android.os.Handler;
import android.os.Looper;

import db.DataRef;
import db.ValueListener;

public final class ListenerWrapper {
    public final int mode;
    public final DataRef ref;
    public final ValueListener listener;
    public final boolean flag;

    public ListenerWrapper(int mode, DataRef ref, ValueListener listener, boolean flag) {
        this.mode = mode;
        this.ref = ref;
        this.listener = listener;
        this.flag = flag;
    }

    public void deliver(a3.a_2 snapshot, Exception error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                listener.onCancelled(error);
            } else {
                listener.onDataChange(snapshot);
            }
        });
    }
}
