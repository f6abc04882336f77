/*
 * Fills one row standing in for a listing tab's error state. bind picks the message from the kind
 * of error. The button's text and action depend only on whether the error is the
 * NoNearbyOffersError marker. The row is widened to span every column of a staggered grid.
 */
package homepage.items

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.core.error.AppError
import app.list.LayoutViewHolder
import app.list.TypedListViewHolderFactory
import homepage4.NoNearbyOffersError
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.homepage.presentation.model.HomepageItem

/**
 * Stands in a listing tab that has nothing to show: no offers near the user (its button goes back
 * to the all-locations tab) or a failed load (its button loads the home screen again).
 */
class ListingErrorViewHolder(parent: ViewGroup, private val onRetry: () -> Unit, private val onLoadAllTab: () -> Unit) :
    LayoutViewHolder<HomepageItem.ListingError>(parent, R.layout.homepage_listing_error) {

    /**
     * The !! makes construction fail at once if the layout lacks this id, rather than when bind
     * first runs.
     */
    private val message: TextView = itemView.findViewById<TextView>(R.id.homepage_listing_error_message)!!
    private val button: TextView = itemView.findViewById<TextView>(R.id.homepage_listing_error_button)!!

    /**
     * The safe cast leaves the params alone when they are not StaggeredGridLayoutManager params,
     * for example when they are still null.
     */
    init {
        (itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
    }

    override fun bind(item: HomepageItem.ListingError) {
        // The marker is a Kotlin object, so a reference comparison is enough to detect it.
        val noNearby = item.basicError === NoNearbyOffersError
        message.setText(
            when {
                noNearby -> R.string.homepage_listing_no_nearby_offers
                item.basicError is AppError.NoNetworkError -> R.string.homepage_listing_no_network
                else -> R.string.something_went_wrong_try_again
            }
        )
        button.setText(if (noNearby) R.string.homepage_listing_show_all else R.string.btn_retry)
        // The listener is set again on each bind, so a recycled holder acts on the latest item's
        // error and not on an earlier one.
        button.setOnClickListener { if (noNearby) onLoadAllTab() else onRetry() }
    }

    /**
     * Every holder this factory creates shares the same two callbacks.
     */
    class Factory(onRetry: () -> Unit, onLoadAllTab: () -> Unit) : TypedListViewHolderFactory<HomepageItem.ListingError>(
        ListingErrorViewHolder::class.java,
        { _, parent -> ListingErrorViewHolder(parent, onRetry, onLoadAllTab) },
    )
}
