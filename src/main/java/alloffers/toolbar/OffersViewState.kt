/*
 * Immutable state of the offers screen. It is flattened into list items in display order: loading
 * placeholders, an EU restriction banner on the active tab only, one item per offer, then a reload
 * row.
 */
package alloffers.toolbar

import app.core.error.AppError
import app.list.ListItem
import app.stats.Offer
import billing.EuRestriction
import billing.PageInfo
import pl.ixdavia.android.lokalnie.alloffers.presentation.model.OffersTabType
import ui.banner.EuRestrictionBannerItem
import ui.banner.Expandable

data class OffersViewState(
    val offers: List<Offer>,
    val euRestriction: EuRestriction?,
    val progress: Boolean,
    val error: AppError?,
    val pullToRefresh: Boolean,
    val pageInfo: PageInfo?,
    val offersTabType: OffersTabType,
    val euRestrictionExpandable: Expandable
) {

    /**
     * Example: progress true, two offers, active tab with a restriction and hasNextPage true gives
     * the banner, two offer items and the reload item, four entries in all.
     */
    fun buildListItems(): List<ListItem> = mutableListOf<ListItem>().apply {

        // While the first load runs with nothing to show, three placeholder items fill the list.
        if (progress && offers.isEmpty()) {
            addAll(List(3) { OfferViewAction.EmptyAction })
        }

        (euRestriction?.takeIf { offersTabType == OffersTabType.ACTIVE }
            ?.let { EuRestrictionBannerItem(it, euRestrictionExpandable) }
            ?.let { listOf<ListItem>(it) }
            .orEmpty()).also { addAll(it) }

        offers
            .map<Offer, ListItem> { offer -> OfferViewAction.Offer(offer) }
            .also { addAll(it) }

        // The reload row appears only while more items are loading beyond offers already shown.
        if (progress && offers.isNotEmpty() && pageInfo?.hasNextPage == true) {
            add(OfferViewAction.ReloadAction)
        }
    }
}
