/*
 * Exception whose message is supplied by its constructor; no cause is attached.
 */
package app.state3

data class SessionException(override val message: String) : Exception()
