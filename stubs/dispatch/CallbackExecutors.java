// Stand-in for Firestore (not served; its server cannot be had): the default executor for listener callbacks.
package dispatch;

import executors.CallbackExecutor;

public final class CallbackExecutors {
    public static final CallbackExecutor defaultExecutor = new CallbackExecutor();

    private CallbackExecutors() {
    }
}
