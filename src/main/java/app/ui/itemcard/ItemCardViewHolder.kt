/*
 * Shows one subcategory row in a list: a title, an arrow when the item has subcategories, and a
 * divider hidden on the last item. A click copies the item's fields into SubcategoryActionData and
 * passes it to performAction. The nested adapter delegate gives that callback to each holder it
 * creates and treats items with equal ids as the same item.
 */
package app.ui.itemcard

import pl.ixdavia.android.lokalnie.R
import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.ItemBindingViewHolder as BindingViewHolder
import app.list.TypedListViewHolderFactory
import subcategories.SubcategoryActionData
import subcategories.SubcategoryItem
import ui.binding2.CardDividerBinding

internal class ItemCardViewHolder(
    layout: CardDividerBinding,
    private val performAction: (SubcategoryActionData) -> Unit,
) : BindingViewHolder<SubcategoryItem, CardDividerBinding>(layout) {

    override fun bind(item: SubcategoryItem) = with(binding) {
        // The listener is replaced on every bind, so a recycled view reports the item it shows
        // now.
        itemView.setOnClickListener { onActionClick(item) }
        title.text = item.name
        // Zeros mean no drawable on the left, top and bottom; the right side also gets none when
        // hasSubcategories is false.
        title.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, if (item.hasSubcategories) R.drawable.ic_arrow_right else 0, 0,
        )
        divider.visibleOrGone(item.isItemLast.not())
    }

    private fun onActionClick(item: SubcategoryItem) {
        // shouldReloadData is always false for clicks that come from this row.
        performAction(
            SubcategoryActionData(
                item.id, item.name, item.breadcrumbs, item.iconUrl, item.supportedOfferFormType,
                item.supportedFormsOfSale, item.hasSubcategories, item.isSupported, shouldReloadData = false
            )
        )
    }

    class ItemCardAdapterDelegate(
        val performAction: (SubcategoryActionData) -> Unit,
    ) : TypedListViewHolderFactory<SubcategoryItem>(
        ItemCardViewHolder::class.java,
        { inflater: LayoutInflater, parent: ViewGroup ->
            ItemCardViewHolder(
                CardDividerBinding.inflate(
                    inflater,
                    parent,
                    false
                ),
                performAction
            )
        },
        { oldItem, newItem ->
            oldItem.id == newItem.id
        }
    )
}
