/*
 * A suspending callable that keeps a source URI and input event and registers them through the
 * service's api when invoked.
 */
package measurement

import android.net.Uri
import android.view.InputEvent

class RegisterSourceContinuation(
    private val service: MeasurementService,
    private val uri: Uri,
    private val event: InputEvent
) {

    suspend operator fun invoke() {

        service.api.registerSource(uri, event)
    }
}
