package app.form.state

import app.conditions.DraraRixResponse
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft

/**
 * Brings the draft's delivery options in line with the conditions the server offers now: an option
 * the server no longer offers is dropped, the others take the server's title and offer types; with
 * no parcel group chosen yet, the group the server selects by default is taken.
 */
class DraftConditionsUpdater {

    data class UpdateParams(val draraRix: DraraRixResponse, val draft: Draft)

    operator fun invoke(params: UpdateParams): Draft.DeliveryOptions {
        val deliveryOptions = params.draft.deliveryOptions
        val offered = (params.draraRix.deliveryParcelGroups.flatMap { group -> group.parcelTypes.map { it.deliveryOption } } +
            params.draraRix.nonFacilitatedDeliveryOptions).associateBy { it.id }
        return deliveryOptions.copy(
            modifiedDeliveryOptions = deliveryOptions.modifiedDeliveryOptions.mapNotNull { option ->
                offered[option.deliveryOptionId]?.let { option.copy(title = it.title, supportedOfferTypes = it.supportedOfferTypes) }
            },
            selectedParcelGroupId = deliveryOptions.selectedParcelGroupId
                ?: params.draraRix.deliveryParcelGroups.firstOrNull { it.selectedByDefault }?.id,
        )
    }
}
