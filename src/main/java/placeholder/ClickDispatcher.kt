/*
 * Serves two click actions from one class, chosen by type. Type 0 opens the outside-EU
 * restriction's info URL through the controller's custom tabs launcher. Any other type passes a
 * banner action's URL and a title to the promo holder's onActionClick, in the order url, title.
 */
package placeholder

import android.view.LayoutInflater
import android.view.View
import app.listing.SellerRestriction
import app.ui.promo.PromoViewHolder
import home.banner.Action

// The meaning of first, second and third depends on type.
class ClickDispatcher(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val controller = first as PlaceholderController
                val inflater = second as LayoutInflater
                val placeholder = third as SellerRestriction.OutsideEuropeanUnion
                // The inflater is used only to supply the context that launchUrl takes.
                val context = inflater.context
                controller.customTabsLauncher.launchUrl(context, placeholder.possibilityOfSellingInfoUrl)
            }

            else -> {
                val holder = first as PromoViewHolder
                val title = third as String
                val url = (second as Action).url
                holder.onActionClick.invoke(url, title)
            }
        }
    }
}
