/*
 * Robolectric tests on SDK 35 that call k_2 with a ComponentActivity and a kind number, invoke the
 * function it returns, and check the effect on that activity.
 */
package androidx.activity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class K2Test {
    /**
     * JUnit builds a new test instance per method, so each test gets its own activity, already
     * brought through setup().
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun kind0ReportsFullyDrawn() {
        k_2(activity, 0)()
        assertTrue(activity.fullyDrawnReporter.isFullyDrawnReported)
    }

    @Test
    fun kind1GivesReporterThatReportsForTheActivity() {
        // Adding a reporter holds the report back. Removing it must mark both the returned
        // reporter and the activity's as fully drawn.
        val reporter = k_2(activity, 1)() as FullyDrawnReporter
        reporter.addReporter()
        assertFalse(activity.fullyDrawnReporter.isFullyDrawnReported)
        reporter.removeReporter()
        assertTrue(reporter.isFullyDrawnReported)
        assertTrue(activity.fullyDrawnReporter.isFullyDrawnReported)
    }

    @Test
    fun kind2GivesDispatcherRunningCallbacksElseFinishing() {
        val dispatcher = k_2(activity, 2)() as OnBackPressedDispatcher
        var handled = 0
        dispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() { handled++ }
        })
        // With an enabled callback registered, the back press reaches it once and the activity
        // keeps running.
        dispatcher.onBackPressed()
        assertEquals(1, handled)
        assertFalse(activity.isFinishing)
        (k_2(activity, 2)() as OnBackPressedDispatcher).onBackPressed()
        // The test expects a second back press, through a newly fetched dispatcher, to finish the
        // activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun otherKindsGiveOneSavedStateHandlesViewModel() {
        val model = k_2(activity, 3)()
        assertEquals("androidx.lifecycle.SavedStateHandlesVM", model!!.javaClass.name)
        // Kinds 3 and 7 must give the very same object.
        assertSame(model, k_2(activity, 7)())
    }
}
