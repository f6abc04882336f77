package app.tracking.model

/**
 * Reads one tracking context value; null drops the key.
 */
interface ValueProvider {
    operator fun invoke(): Any?
}
