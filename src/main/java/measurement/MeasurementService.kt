/*
 * Wraps the platform MeasurementManager in suspending calls. Each call passes a
 * CallbackExecutor(0) and a CallbackReceiver tied to the caller's continuation. The platform's
 * callback therefore runs on whatever thread delivers it and directly resumes or fails the
 * suspended caller.
 */
package measurement

import adservices.CallbackExecutor

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent

import kotlinx.coroutines.suspendCancellableCoroutine

import outcome.CallbackReceiver

/**
 * Measurement through the platform MeasurementManager of the given context.
 */
class MeasurementService(
    context: Context
) {

    /**
     * Built once, from the manager of the context given at construction.
     */
    val api = MeasurementApi(
        MeasurementManager.get(context)
    )
}

/**
 * Each call suspends until CallbackReceiver resumes it; cancelling the caller ends the wait.
 */
class MeasurementApi(
    private val mMeasurementManager: MeasurementManager
) {

    /**
     * Returns the platform's status number unchanged. An error from the platform is rethrown here
     * as the exception it reported.
     */
    suspend fun getMeasurementApiStatus(): Int =
        suspendCancellableCoroutine<Int> { continuation ->

            mMeasurementManager.getMeasurementApiStatus(
                CallbackExecutor(0),
                CallbackReceiver(continuation)
            )
        }

    suspend fun registerSource(uri: Uri, event: InputEvent) {

        // The result is typed Any and discarded, so the call only waits for success or throws the
        // platform's error.
        suspendCancellableCoroutine<Any> { continuation ->

            mMeasurementManager.registerSource(
                uri,
                event,
                CallbackExecutor(0),
                CallbackReceiver(continuation)
            )
        }
    }

    suspend fun registerTrigger(uri: Uri) {

        // Same pattern as registerSource, with the trigger URI alone.
        suspendCancellableCoroutine<Any> { continuation ->

            mMeasurementManager.registerTrigger(
                uri,
                CallbackExecutor(0),
                CallbackReceiver(continuation)
            )
        }
    }
}
