/*
 * Records whether a session is authorized, plus a login that may be null.
 */
package app.state3

data class Session(
    val authorized: Boolean,
    val login: String?
)
