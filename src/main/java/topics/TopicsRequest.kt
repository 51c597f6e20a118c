package topics

/**
 * A caller's topics request; the default TopicsProvider.buildRequest builds the platform request from
 * TopicsRequestCompat alone.
 */
class TopicsRequest
