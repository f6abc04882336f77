/*
 * Routes a click to one of two actions chosen by actionType. For 0 it sends a
 * PickupPointResultEffect with the tagged pickup point through the map fragment's view model. For
 * any other value it passes the tagged offer id to the sheet's parent listener and then calls r on
 * the sheet.
 */
package app.fragment

import android.view.View
import androidx.fragment.app.DialogFragment
import app.hilt.ui.OfferActionsBottomSheet
import offeractions.OfferActionsListener
import pickuppoint.map.presentation.DeliveryPickupPointDetails
import pickuppoint.map.presentation.PickupPointResultEffect
import pl.ixdavia.android.lokalnie.alloffers.presentation.model.ActionData
import pl.ixdavia.android.lokalnie.pickuppoint.map.presentation.PickupPointMapFragment
import viewmodel.getViewModelScope

/**
 * Each branch casts fragment and tag, so a caller must pair actionType with matching objects or
 * the click throws ClassCastException.
 */
class ActionClickListener(
    val fragment: DialogFragment,
    private val tag: Any,
    private val actionType: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                startDeliveryOption(
                    tag as DeliveryPickupPointDetails,
                    fragment as PickupPointMapFragment,
                )
            }
            else -> {
                onActionClick(
                    tag as ActionData,
                    fragment as OfferActionsBottomSheet,
                )
            }
        }
    }
}

private fun startDeliveryOption(
    item: DeliveryPickupPointDetails,
    fragment: PickupPointMapFragment,
) {
    val viewModel = fragment.viewModel
    val scope = viewModel.getViewModelScope()
    viewModel.launchSetEffect(
        scope,
        PickupPointResultEffect(item),
    )
}

private fun onActionClick(
    data: ActionData,
    sheet: OfferActionsBottomSheet,
) {
    (sheet.parentFragment as? OfferActionsListener)?.onAction(data.offerId)
    // r runs even when the parent is missing or is not an OfferActionsListener, because the as?
    // cast then yields null and only skips onAction.
    sheet.r()
}
