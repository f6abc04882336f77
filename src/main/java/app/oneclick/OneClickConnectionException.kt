/*
 * Exception whose message is a data class property defaulting to null.
 */
package app.oneclick

data class OneClickConnectionException (
    override val message: String? = null
) : Exception()
