/*
 * Immutable screen state holding a debug flag, version, optional data, cart and error plus two
 * progress flags; its companion extension builds a Cell's full address by prefixing a host.
 */
package app.more2

import cart.IncompleteCart
import app.core.error.AppError
import pl.ixdavia.android.lokalnie.more.domain.model.Cell
import pl.ixdavia.android.lokalnie.more.domain.model.MoreData

data class MoreViewState(
    val inDebug: Boolean,
    val version: String,
    val moreData: MoreData?,
    val incompleteCart: IncompleteCart?,
    val logoutProgress: Boolean,
    val progress: Boolean,
    val error: AppError?,
) {
    companion object {
        /**
         * The flags are checked in order, so a Cell with both host flags set gets lokalnieHost. A
         * Cell with no flag set throws IllegalStateException naming its host.
         */
        fun Cell.resolveUrl(lokalnieHost: String, allegroHost: String): String {
            return when {
                withLokalnieHost -> "$lokalnieHost$url"
                withAllegroHost -> "$allegroHost$url"
                withoutHost -> url
                else -> error("Unknown host $host")
            }
        }
    }
}
