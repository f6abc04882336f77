package app.analytics

/**
 * State of an analytics sink; the no-op tracker always reports Unknown.
 */
enum class TrackerStatus {
    Unknown
}
