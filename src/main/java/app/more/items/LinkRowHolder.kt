/*
 * Renders one ListCell.SmartItemCell as a tappable card row whose text and colour both follow
 * hasSmartSubscription. bind picks the colour attribute and the string resource from that single
 * flag, then makes the whole card open the item's url through actionOpenExternal. LinkRowDelegate
 * registers this holder for SmartItemCell in a typed list adapter.
 */
package app.more.items

import pl.ixdavia.android.lokalnie.uimore.R
import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.more2.ListCell
import com.google.android.material.color.MaterialColors
import ui.binding.CardTextBinding

class LinkRowHolder(
    binding: CardTextBinding,
    private val actionOpenExternal: (String) -> Unit
) : BindingViewHolder<CardTextBinding>(binding) {

    override fun bind(item: ListItem) {
        val rowItem = item as ListCell.SmartItemCell
        val context = itemView.context
        // MaterialColors.getColor resolves the chosen attribute against the view's theme and
        // throws IllegalArgumentException if the theme does not define it.
        binding.text.setTextColor(
            MaterialColors.getColor(
                itemView,
                if (rowItem.hasSmartSubscription) {
                    2130968858
                } else {
                    // Rows without a subscription use the theme's primary text colour.
                    android.R.attr.textColorPrimary
                }
            )
        )
        binding.text.text = context.getString(
            if (rowItem.hasSmartSubscription) {
                R.string.smart_links_active
            } else {
                R.string.smart_links_passive
            }
        )
        // The listener is replaced on every bind, so a recycled view always opens the url of the
        // item most recently bound to it.
        binding.rootView.setOnClickListener {
            actionOpenExternal(rowItem.url)
        }
    }

    class LinkRowDelegate(
        viewHolderClass: Class<*>,
        inflateWithBinding: (
            LayoutInflater,
            ViewGroup
        ) -> LinkRowHolder,
        areItemsTheSame: ((ListCell.SmartItemCell, ListCell.SmartItemCell) -> Boolean)?,
        areContentsTheSame: ((ListCell.SmartItemCell, ListCell.SmartItemCell) -> Boolean)?,
        flags: Int
    ) : TypedListViewHolderFactory<ListCell.SmartItemCell>(viewHolderClass, inflateWithBinding, areItemsTheSame, areContentsTheSame, flags)
}
