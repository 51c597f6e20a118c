/*
 * Robolectric test of MeasurementService on SDK 35, with ShadowMeasurementManager recording the
 * platform calls. Three continuations run in order inside runBlocking. Each call must reach the
 * shadow with exactly its arguments and in the same order. The status call must return the value
 * set on the shadow.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import stubs.adservices.ShadowMeasurementManager

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [ShadowMeasurementManager::class])
class MeasurementServiceTest {

    @Test
    fun callsReachPlatformWithTheirArguments() {
        val context = RuntimeEnvironment.getApplication()
        val platform: ShadowMeasurementManager =
            Shadow.extract(context.getSystemService(MeasurementManager::class.java))
        // Set before the calls so the status continuation has a known value to return.
        platform.status = MeasurementManager.MEASUREMENT_API_STATE_ENABLED
        val service = MeasurementService(context)
        val source = Uri.parse("https://ads.example/source")
        val trigger = Uri.parse("https://ads.example/trigger")
        val time = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 2f, 0)

        val status = runBlocking {
            RegisterSourceContinuation(service, source, event)()
            RegisterTriggerContinuation(service, trigger)()
            // The block's value is the result of this last continuation, the API status.
            MeasurementStatusContinuation(service)()
        }

        assertEquals(MeasurementManager.MEASUREMENT_API_STATE_ENABLED, status)
        // The recorded list must match both the arguments and the order of the three calls made
        // inside runBlocking.
        assertEquals(
            listOf(
                listOf("registerSource", source, event),
                listOf("registerTrigger", trigger),
                listOf("getMeasurementApiStatus")
            ),
            platform.calls
        )
    }
}
