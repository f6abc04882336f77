/*
 * Runs the banner-display save use case with the banner's id, show limit and minimum delay before
 * it may show again.
 */
package app.listing.search

import app.core.flow.SuspendUseCase
import app.listing.banner.SaveBannerDisplayUseCase
import kotlinx.coroutines.flow.collect
import pl.ixdavia.android.lokalnie.listing.search.domain.model.ListingBanner

internal suspend fun ListingViewModel.dismissBannerCoroutine(banner: ListingBanner) {
    // The bare collect() only drives the flow, suspending until it completes.
    SuspendUseCase.asFlow(
        saveBannerDisplayUseCase,
        SaveBannerDisplayUseCase.Parameters(
            bannerId = banner.id,
            showTimesLimit = banner.showTimesLimit,
            minimumTimeToShowAgainInMillis = banner.minimumTimeToShowAgainInMillis,
        ),
    ).collect()
}
