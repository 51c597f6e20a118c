/*
 * Robolectric tests of TopicsService on SDK 35 against ShadowTopicsManager. Platform topics must
 * map to TopicItem values in the platform's order. The caller's request fields must reach the
 * platform request. A platform error must surface to the caller with its message intact.
 */
package topics

import android.adservices.topics.Topic
import android.adservices.topics.TopicsManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import stubs.adservices.ShadowTopicsManager
import topics.suspend.TopicsRequestContinuation
import topics.suspend.TopicsService

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [ShadowTopicsManager::class])
class TopicsServiceTest {

    /**
     * JUnit builds a new test instance for each test, so the context and shadow are fetched again
     * every time.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val platform: ShadowTopicsManager =
        Shadow.extract(context.getSystemService(TopicsManager::class.java))

    @Test
    fun twoTopicsComeOutInOrder() {
        // Topic(1, 5, 10) must become TopicItem(10, 1, 5). The last Topic argument moves to the
        // front, and the first two keep their order.
        platform.topics = listOf(Topic(1, 5, 10), Topic(2, 6, 20))

        val result = runBlocking { TopicsRequestContinuation(TopicsService(context), TopicsRequest())() }

        assertEquals(listOf(TopicItem(10, 1, 5), TopicItem(20, 2, 6)), result.topics)
    }

    @Test
    fun theCallersSettingsReachThePlatform() {
        // Calls the provider directly instead of a continuation. Only the request recorded by the
        // shadow is checked.
        runBlocking { TopicsService(context).provider.getTopics(TopicsRequest("sdk.example", false)) }

        assertEquals("sdk.example", platform.request!!.adsSdkName)
        // The false given as the second TopicsRequest argument must arrive as
        // shouldRecordObservation false.
        assertFalse(platform.request!!.shouldRecordObservation())
    }

    @Test
    fun platformErrorReachesCaller() {
        platform.error = IllegalStateException("topics unavailable")

        // runBlocking rethrows the failure from the suspended call. The message check then shows
        // the caller sees the platform's own error text.
        val thrown = assertThrows(IllegalStateException::class.java) {
            runBlocking { TopicsService(context).provider.getTopics(TopicsRequest()) }
        }

        assertEquals("topics unavailable", thrown.message)
    }
}
