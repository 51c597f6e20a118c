package compat

import android.adservices.topics.GetTopicsRequest

import topics.TopicsRequest

object TopicsRequestCompat {

    fun newBuilder(): GetTopicsRequest.Builder =
        GetTopicsRequest.Builder()

    /**
     * Sets the caller's SDK name and whether the call is recorded as an observation.
     */
    fun configure(
        builder: GetTopicsRequest.Builder,
        request: TopicsRequest
    ): GetTopicsRequest.Builder =
        builder
            .setAdsSdkName(request.adsSdkName)
            .setShouldRecordObservation(request.shouldRecordObservation)
}
