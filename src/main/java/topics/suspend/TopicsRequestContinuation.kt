/*
 * A suspending callable that fetches topics for its stored request through the service's provider
 * and returns its TopicsResult.
 */
package topics.suspend

import topics.TopicsRequest
import topics.TopicsResult

class TopicsRequestContinuation(
    private val service: TopicsService,
    private val request: TopicsRequest
) {

    suspend operator fun invoke(): TopicsResult {

        return service.provider.getTopics(
            request
        )
    }
}
