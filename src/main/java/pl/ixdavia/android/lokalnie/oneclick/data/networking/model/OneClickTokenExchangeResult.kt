/*
 * The two outcomes a token exchange response can report.
 */
package pl.ixdavia.android.lokalnie.oneclick.data.networking.model

internal enum class OneClickTokenExchangeResult {
    SUCCESS,
    INVALID_TOKEN,
}
