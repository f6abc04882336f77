/*
 * Click listener for list rows that picks one of two actions from a type enum. Each branch casts
 * the holder and item to the types it expects, so a mismatched pair throws ClassCastException when
 * clicked.
 */
package offers.adapters

import android.view.View
import app.list.BindingViewHolder
import app.list.ListItem
import location.select.adapters.LocationViewHolder
import location.select.LocationLastSelectedItem
import ui.banner.EuRestrictionBannerItem

/**
 * Unlike ActionClickListener, the holder and item here are typed as BindingViewHolder and
 * ListItem.
 */
class ItemClickListener(
    private val clickListenerType:ClickListenerType,
    private val viewHolder: BindingViewHolder<*>,
    private val item: ListItem
) : View.OnClickListener {

    enum class ClickListenerType {
        LOCATION,
        WEB

    }

    override fun onClick(v: View?) {
        when (clickListenerType) {
            // Opens the banner's link URL through the holder's openWebView callback.
            ClickListenerType.WEB -> {
                (viewHolder as ExpandableItemViewHolder).let { holder ->
                    (item as EuRestrictionBannerItem).let { euItem ->
                        holder.openWebView(euItem.euRestriction.linkUrl)
                    }
                }
            }

            // Passes the last selected location to the holder's selection handler.
            ClickListenerType.LOCATION -> {
                (viewHolder as LocationViewHolder).let { holder ->
                    (item as LocationLastSelectedItem).let { lastSelected ->
                        holder.onSelectLocation(lastSelected)
                    }
                }
            }
        }
    }
}
