/*
 * The outcome is either a Success carrying the Lanralix enabled flag or an Error carrying a
 * message.
 */
package app.selnono

sealed class LanralixResult {

    data class Success(
        val lanralixEnabled: Boolean
    ): LanralixResult()

    data class Error(
        val message: String
    ): LanralixResult()
}
