/*
 * Inflates the offer product selection layout and wraps it in a BannerViewHolder. Five child views
 * must exist first, or a NullPointerException naming the missing resource is thrown. The root is
 * then wrapped in an OfferProductSelection binding and set to span every column of a staggered
 * grid.
 */
package app.ui.promo

import pl.ixdavia.android.lokalnie.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import selectionbinding.OfferProductSelection

object BannerInflater : Function2<LayoutInflater, ViewGroup, BannerViewHolder> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): BannerViewHolder {
        // attachToRoot is false because the RecyclerView adds the view itself; parent only
        // supplies layout params.
        val root = inflater.inflate(R.layout.fragment_offer_product_selection, parent, false)
        // the layout has to contain every view of the banner, checked in this order
        for (id in intArrayOf(R.id.button, R.id.containerSteps, R.id.icon, R.id.subtitle, R.id.title)) {
            if (ViewBindings.findChildViewById<View>(root, id) == null) {
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            }
        }
        // Throws ClassCastException if the layout root is not a MaterialCardView.
        val cardView = root as MaterialCardView
        val binding = OfferProductSelection(cardView)
        (cardView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.let { it.isFullSpan = true }
        return BannerViewHolder(binding)
    }
}
