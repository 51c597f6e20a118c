/*
 * The topics returned for one request, as a list.
 */
package topics

class TopicsResult(
    val topics: List<TopicItem>
)
