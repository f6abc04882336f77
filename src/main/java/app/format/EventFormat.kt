package app.format

/**
 * How a sink formats the events it receives; Custom is open for a sink's own format.
 */
abstract class EventFormat {
    open class Custom : EventFormat()
}
