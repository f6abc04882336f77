/*
 * Sits between the repository flow and the state reducer, passing failures through unchanged and
 * forwarding each result to the wrapped collector.
 */
package app.following.listing

import app.core.error.AppError
import app.core.result.Result
import kotlinx.coroutines.flow.FlowCollector
import listing.data.ListingItemsData

internal class MappingCollector(
    val downstream: FlowCollector<Result<AppError, ListingItemsData>>
) : FlowCollector<Result<AppError, ListingItemsData>> {
    override suspend fun emit(value: Result<AppError, ListingItemsData>) {
        // an empty successful page is reported as having no followed items
        val result = when (value) {
            is Result.Success -> if (value.value.items.isNotEmpty()) {
                Result.Success(value.value)
            } else {
                // NoFollowingItems lets ListingStateReducer show a placeholder on a first page and
                // nothing on a later one.
                Result.Failure(NoFollowingItems)
            }
            is Result.Failure -> value
        }
        downstream.emit(result)
    }
}
