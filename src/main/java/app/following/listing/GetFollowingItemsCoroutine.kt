package app.following.listing

import following.offer.FollowingOfferUseCase
import listing.data.PageInfo
import progress.trackProgress
import brironor.ReduxViewModel

/**
 * Empty successful pages reach the reducer as NoFollowingItems failures through MappingCollector.
 */
internal suspend fun FollowingListingViewModel.getFollowingItemsCoroutine(pageInfo: PageInfo?) {
    // A null pageInfo requests the first page; otherwise loading continues after its next-page
    // cursor.
    followingRepository.asFlow(FollowingOfferUseCase.Params(afterCursor = pageInfo?.nextPageCursor))
        .trackProgress(progressCounter)
        .collect(ListingStateReducer(this@getFollowingItemsCoroutine).let { reducer ->
            MappingCollector(
                ReduxViewModel.StateCollector(viewModel = this@getFollowingItemsCoroutine, reducer = reducer)
            )
        })
}
