/*
 * Pairs a header name with its value; the public constructor always sets the name to
 * Authorization.
 */
package app.state3

data class AuthorizationHeader private constructor(val header: String, val value: String) {
    constructor(value: String) : this("Authorization", value)
}
