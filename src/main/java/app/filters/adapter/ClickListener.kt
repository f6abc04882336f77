/*
 * Routes a click to one of several view holders, choosing the holder and item casts by the integer
 * type given at construction. Type 0 calls onClickSelectable, 1 calls onClickAction with the
 * selected offer, 2 calls onCompleteCartClick with the incomplete cart, and any other value calls
 * onItemClick with the condition.
 */
package app.filters.adapter

import alloffers.toolbar.OfferViewAction
import android.view.View
import app.cart.IncompleteCartBoxItem
import app.filters.listing.InputFilterItem.SelectableItem
import app.list.BindingViewHolder
import app.list.ListItem
import app.listing.ui.ActionItemViewHolder
import app.pages.ConditionItem
import selling.myoffers.MyOfferViewHolder
import ui.offer.CartBoxViewHolder

class ClickListener(
    private val target: BindingViewHolder<*>,
    private val item: ListItem,
    private val type: Int
) : View.OnClickListener {

    /**
     * Each branch casts both target and item, so the type must match their real classes or the
     * click throws ClassCastException.
     */
    override fun onClick(v: View?): Unit = when (type) {
        0 -> {
            with(target as SelectableViewHolder) {
                onClickSelectable(item as SelectableItem)
            }
        }
        1 -> {
            val actionItem = item as OfferViewAction.OfferSelectedAction

            with(target as MyOfferViewHolder) {
                onClickAction(actionItem.myOffer)
            }
        }
        2 -> {
            with (target as CartBoxViewHolder) {
                onCompleteCartClick((item as IncompleteCartBoxItem).incompleteCart)
            }
        }
        else -> {
            with(target as ActionItemViewHolder) {
                onItemClick((item as ConditionItem).condition)
            }
        }
    }
}
