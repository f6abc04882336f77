/*
 * Routes a click by kind, casting owner and payload to the types that kind expects. Kind 0 opens
 * the offer from the actions sheet, kind 1 pushes the search field's text to a location search,
 * and every other kind selects a delivery option on a view holder.
 */
package app.hilt.ui

import android.view.View
import app.navigation.NavigationDestination
import app.viewbinding.FiltersSearchBinding
import pl.ixdavia.android.lokalnie.alloffers.presentation.model.ActionData
import pl.ixdavia.android.lokalnie.location.presentation.search.LocationSearchFragment
import pl.ixdavia.android.lokalnie.pickuppoint.deliveryoption.DeliveryOptionViewHolder
import pickuppoint.deliveryoption.ui.DeliveryOptionItem

/*
 * Click listener shared by several screens; kind selects the action.
 */
class OfferActionClickListener(
    private val kind: Int,
    private val owner: Any,
    private val payload: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val bottomSheet = owner as OfferActionsBottomSheet
                val actionData = payload as ActionData
                bottomSheet.navigator.navigate(
                    NavigationDestination.ShowOfferDestination(actionData.sourceId, actionData.offerEntryPoint),
                    false,
                )
                // Dismissal comes after navigate, as in the other sheet listeners.
                bottomSheet.dismiss()
            }
            1 -> {
                val fragment = owner as LocationSearchFragment
                val binding = payload as FiltersSearchBinding
                // The text is read when the click happens, not when the listener is built, so it
                // includes everything typed so far.
                fragment.viewModel.updateSearchPhrase(binding.searchInput.text.toString())
            }
            else -> {
                val viewHolder = owner as DeliveryOptionViewHolder
                val item = payload as DeliveryOptionItem
                viewHolder.onDeliveryOptionClick(item.deliveryOption)
            }
        }
    }
}
