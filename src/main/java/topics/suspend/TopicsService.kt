package topics.suspend

import android.adservices.topics.TopicsManager
import android.content.Context

import topics.TopicsProvider

/**
 * Topics through the platform TopicsManager of the given context.
 */
class TopicsService(
    context: Context
) {

    val provider: TopicsProvider =
        object : TopicsProvider(
            TopicsManager.get(context)
        ) {}
}
