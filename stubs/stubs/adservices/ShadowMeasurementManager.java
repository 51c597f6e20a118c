// Stand-in for the platform's ad-services MeasurementManager, which Robolectric does not serve: a
// Robolectric shadow that records each call with its arguments and answers with the status, or the
// error, a test has handed it.
package stubs.adservices;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.os.OutcomeReceiver;
import android.view.InputEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MeasurementManager.class)
public class ShadowMeasurementManager {

    public final List<List<Object>> calls = new ArrayList<>();
    /**
     * Status queries answer this field, disabled until a test sets it, not the device's real
     * measurement state.
     */
    public int status = MeasurementManager.MEASUREMENT_API_STATE_DISABLED;
    public Exception error;

    @Implementation
    protected void getMeasurementApiStatus(Executor executor, OutcomeReceiver<Integer, Exception> callback) {
        calls.add(Arrays.asList("getMeasurementApiStatus"));
        answer(executor, callback, status);
    }

    @Implementation
    protected void registerSource(Uri uri, InputEvent event, Executor executor,
            OutcomeReceiver<Object, Exception> callback) {
        calls.add(Arrays.asList("registerSource", uri, event));
        // Nothing is registered: the callback only gets a new object, or the set error.
        answer(executor, callback, new Object());
    }

    @Implementation
    protected void registerTrigger(Uri uri, Executor executor, OutcomeReceiver<Object, Exception> callback) {
        calls.add(Arrays.asList("registerTrigger", uri));
        answer(executor, callback, new Object());
    }

    private <T> void answer(Executor executor, OutcomeReceiver<T, Exception> callback, T result) {
        executor.execute(() -> {
            if (error != null) {
                callback.onError(error);
            } else {
                callback.onResult(result);
            }
        });
    }
}
