/*
 * A suspending callable that registers its trigger URI through the service's api when invoked.
 */
package measurement

import android.net.Uri

class RegisterTriggerContinuation(
    private val service: MeasurementService,
    private val uri: Uri
) {

    suspend operator fun invoke() {

        service.api.registerTrigger(uri)
    }
}
