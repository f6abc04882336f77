/*
 * Hands the follow change on by emitting it into refreshRequests.
 */
package app.following.listing

import app.tracking.following.FollowingOfferState

internal suspend fun FollowingListingViewModel.updateFollowingStateCoroutine(item: FollowingOfferState) {
    refreshRequests.emit(item)
}
