/*
 * Fetches ad topics from a platform TopicsManager with one suspend call. getTopics builds a
 * GetTopicsRequest from a TopicsRequest, turns the callback-based platform call into a coroutine,
 * and maps the response to a TopicsResult. Both conversion steps are open, so subclasses can
 * replace them.
 */
package topics

import adservices.CallbackExecutor

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager

import compat.TopicsRequestCompat

import kotlinx.coroutines.suspendCancellableCoroutine

import outcome.CallbackReceiver

abstract class TopicsProvider(
    protected val mTopicsManager: TopicsManager
) {

    open fun buildRequest(
        request: TopicsRequest
    ): GetTopicsRequest {

        // TopicsRequestCompat copies the request's options onto a fresh builder.
        val builder =
            TopicsRequestCompat.configure(
                TopicsRequestCompat.newBuilder(), request
            )

        return builder.build()
    }

    open fun parseResponse(
        response: GetTopicsResponse
    ): TopicsResult {

        val topics = ArrayList<TopicItem>()

        // Each platform topic becomes one TopicItem in the same order, so an empty response yields
        // an empty result.
        response.getTopics()
            .forEach { topic ->

                topics += TopicItem(
                    topic.getTopicId(),
                    topic.getTaxonomyVersion(),
                    topic.getModelVersion()
                )
            }

        return TopicsResult(topics)
    }

    open suspend fun getTopics(
        topicsRequest: TopicsRequest
    ): TopicsResult {

        val request = buildRequest(topicsRequest)

        // This suspends until CallbackReceiver resumes the continuation with the response.
        val response =
            suspendCancellableCoroutine<GetTopicsResponse> { continuation ->

                mTopicsManager.getTopics(
                    request,
                    CallbackExecutor(0),
                    CallbackReceiver(continuation)
                )
            }

        return parseResponse(response)
    }
}
