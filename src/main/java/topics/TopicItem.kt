/*
 * One topic: its id with its taxonomy and model versions.
 */
package topics

data class TopicItem(
    val topicId: Int,
    val taxonomyVersion: Long,
    val modelVersion: Long
)
