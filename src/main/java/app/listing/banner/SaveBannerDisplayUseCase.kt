/*
 * Records a banner dismissal in the repository as a DismissedListingBanner whose view count starts
 * at one.
 */
package app.listing.banner

import app.core.flow.SuspendUseCase
import app.listing.ListingRepository
import listing.banner.DismissedListingBanner

class SaveBannerDisplayUseCase(private val listingRepository: ListingRepository) : SuspendUseCase<SaveBannerDisplayUseCase.Parameters>() {

    override suspend fun execute(parameters: Parameters) {
        val dismissedBanner = DismissedListingBanner(
            id = parameters.bannerId,
            minimumTimeToShowAgainInMillis = parameters.minimumTimeToShowAgainInMillis,
            dismissingTimeInMillis = parameters.dismissingTimeInMillis,
            showTimesLimit = parameters.showTimesLimit,
            numberOfViews = 1
        )
        listingRepository.saveDismissedBanner(dismissedBanner)
    }

    data class Parameters(
        val bannerId: String,
        val showTimesLimit: Int,
        val minimumTimeToShowAgainInMillis: Long,
        val dismissingTimeInMillis: Long = System.currentTimeMillis()
    )
}
