package topics

/**
 * A caller's topics request: the SDK it is made for (none by default) and whether the call is
 * recorded as an observation (by default it is, as on the platform).
 */
class TopicsRequest(
    val adsSdkName: String = "",
    val shouldRecordObservation: Boolean = true
)
