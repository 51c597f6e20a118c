package outcome

import android.os.OutcomeReceiver

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the waiting coroutine with the platform's result, or with its error as an exception.
 */
class CallbackReceiver<T>(
    private val continuation: CancellableContinuation<T>
) : OutcomeReceiver<T, Exception> {

    override fun onResult(result: T) {

        continuation.resume(result)
    }

    override fun onError(error: Exception) {

        continuation.resumeWithException(error)
    }
}
