package app.listing.search

import kotlinx.coroutines.flow.FlowCollector
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel

/**
 * Filters out listing params when listing was opened by url
 */
internal class FilterWhenOpenedByUrlCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    /**
     * Values must be SharedListingParamsViewModel.Params or the cast throws; params carrying a url
     * are dropped.
     */
    override suspend fun emit(value: T) {
        val params = value as SharedListingParamsViewModel.Params
        if (params.values.url == null) {
            downstream.emit(value)
        }
    }
}
