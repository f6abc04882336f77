/*
 * Turns each list of dismissed banners from an upstream flow into a filtered list of current
 * banners for one category. collect wraps the downstream collector in BannerFilterCollector. On
 * every upstream emission, that collector fetches banners through the use case's repository and
 * drops those whose dismissal record still hides them. The time and category in params are fixed
 * when the flow is built, so every emission compares against the same timestamp.
 */
package app.listing.banner

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import listing.banner.DismissedListingBanner
import pl.ixdavia.android.lokalnie.listing.search.domain.model.ListingBanner

internal class FilteredBannersFlow(
    private val upstream: Flow<List<DismissedListingBanner>>,
    private val useCase: GetListingBannersUseCase,
    private val params: GetListingBannersUseCase.Params
) : Flow<List<ListingBanner>> {

    override suspend fun collect(collector: FlowCollector<List<ListingBanner>>) {
        upstream.collect(BannerFilterCollector(collector, useCase, params))
    }

    private class BannerFilterCollector(
        private val downstream: FlowCollector<List<ListingBanner>>,
        private val useCase: GetListingBannersUseCase,
        private val params: GetListingBannersUseCase.Params
    ) : FlowCollector<List<DismissedListingBanner>> {

        override suspend fun emit(value: List<DismissedListingBanner>) {
            // Banners are fetched again for each upstream emission, so the repository is read once
            // per dismissal-list update.
            val currentBanners = useCase.listingRepository.getListingBanners(params.categoryId)
            val time = params.currentTimeInMillis

            // A dismissed banner comes back only while under its show limit and after its waiting time
            val filtered = currentBanners.filter { banner ->
                val dismissed =
                    value.find { it.id == banner.id }
                when {
                    dismissed == null -> true
                    // For example, a limit of 3 with 3 views hides the banner no matter how much
                    // time has passed.
                    dismissed.numberOfViews >= dismissed.showTimesLimit -> false
                    // For example, a banner dismissed at 1000 with a minimum of 500 is shown again
                    // at time 1600, because 600 >= 500.
                    time - dismissed.dismissingTimeInMillis >= dismissed.minimumTimeToShowAgainInMillis -> true
                    else -> false
                }
            }
            downstream.emit(filtered)
        }
    }
}
