/*
 * Forwards a view click to one of three view-holder callbacks, picked by the integer kind given at
 * construction.
 */
package app.listing.adapter

import android.view.View
import app.list.BindingViewHolder
import app.offers.SmartBadge
import category.adapter.CategoryItemViewHolder
import homepage.items.GreetingViewHolder
import listing.data.ListingItemData
import pl.ixdavia.android.lokalnie.categories.domain.model.Category

class CategoryClickListener(val owner: BindingViewHolder<*>, val data: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // 0 opens an offer by its slug, 1 passes a smart badge URL, and every other value selects
        // a category; owner and data are cast unchecked, so a mismatched pair throws
        // ClassCastException on click.
        when (kind) {
            0 -> {
                (owner as OfferViewHolder).onShowOffer((data as ListingItemData).offerSlug)
            }
            1 -> {
                (owner as GreetingViewHolder).onSmartBadgeClick((data as SmartBadge).smartUrl)
            }
            else -> {
                (owner as CategoryItemViewHolder).onCategorySelected((data as Category))
            }
        }
    }
}
