package sink

/**
 * Kind of an analytics sink.
 */
enum class SinkType {
    CookieMonster
}
