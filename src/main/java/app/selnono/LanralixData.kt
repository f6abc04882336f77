/*
 * Pairs the Lanralix enabled flag with its markdownDescription text.
 */
package app.selnono

data class LanralixData(
    val enabled: Boolean,
    val markdownDescription: String
)
