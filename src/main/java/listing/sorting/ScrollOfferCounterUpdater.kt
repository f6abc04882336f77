/*
 * Collects offer-counter values and draws them into the listing's scroll counter view. It hides
 * the view when there are no offers, and otherwise shows the current and total counts, both
 * formatted with OfferCountText.offerCountFormat.
 */
package listing.sorting

import android.view.View
import app.listing.scroll.OfferCounter
import app.text.OfferCountText
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment

class ScrollOfferCounterUpdater(
    private val fragmentRef: ListingFragment,
) : kotlinx.coroutines.flow.FlowCollector<OfferCounter.OfferCounterValues> {

    override suspend fun emit(value: OfferCounter.OfferCounterValues) {
        value.run {
            // GONE also takes the counter out of the layout, and the text below is still set on
            // every emission, even while the counter is hidden.
            fragmentRef.binding.scrollOfferCounterRoot.scrollOfferCounter.visibility =
                if (totalOffers == 0) View.GONE
                else View.VISIBLE

            // String resource id of the "current / total" offer counter text.
            fragmentRef.binding.scrollOfferCounterRoot.scrollOfferCounter.text = fragmentRef.getString(
                2131952081,
                OfferCountText.offerCountFormat.format(currentVisibleOffer),
                OfferCountText.offerCountFormat.format(totalOffers),
            )
        }
    }
}
