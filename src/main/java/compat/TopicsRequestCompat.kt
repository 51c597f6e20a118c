package compat

import android.adservices.topics.GetTopicsRequest

object TopicsRequestCompat {

    fun newBuilder(): GetTopicsRequest.Builder =
        GetTopicsRequest.Builder()

    /**
     * Leaves the platform defaults (no SDK name, the call recorded as an observation).
     */
    fun configure(
        builder: GetTopicsRequest.Builder
    ): GetTopicsRequest.Builder =
        builder
}
