/*
 * A suspending callable that returns the measurement API status from the service's api.
 */
package measurement

class MeasurementStatusContinuation(
    private val service: MeasurementService
) {

    suspend operator fun invoke(): Int {

        return service.api.getMeasurementApiStatus()
    }
}
