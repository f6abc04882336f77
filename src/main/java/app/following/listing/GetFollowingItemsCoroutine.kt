/*
 * Loads one page of followed offers and folds every result into the view state, with
 * progressCounter tracking the load.
 */
package app.following.listing

import following.offer.FollowingOfferUseCase
import listing.data.PageInfo
import app.core.flow.asFlow
import app.core.flow.withProgress as trackProgress
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FollowingListingViewModel.getFollowingItems(pageInfo: PageInfo?) {
    // No cursor means loading from the start, and the reducer then treats the result as a first
    // page.
    followingRepository.asFlow(FollowingOfferUseCase.Params(afterCursor = pageInfo?.nextPageCursor))
        .trackProgress(progressCounter)
        .collect(ListingStateReducer(this@getFollowingItems, pageInfo?.nextPageCursor == null).let { reducer ->
            MappingCollector(
                FlowCollector { value -> setState { reducer(this, value) } }
            )
        })
}
