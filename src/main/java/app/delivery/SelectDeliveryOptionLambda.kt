/*
 * Applies a chosen delivery method item to the state. It recomputes the item's error message,
 * swaps the item into the full list by id, and records it as modified.
 */
package app.delivery

internal class SelectDeliveryOptionLambda(private val item: DeliveryMethodItem) :
    (NonFacilitatedDeliveryOptionsViewState) -> NonFacilitatedDeliveryOptionsViewState {

    override fun invoke(state: NonFacilitatedDeliveryOptionsViewState): NonFacilitatedDeliveryOptionsViewState {
        val id = item.id
        // The error message is shown only while the price is above the maximum
        val newItem = item.copy(
            errorMessage = if (item.currentPrice > item.maxPrice) item.maxPriceExceededErrorMessage else null
        )
        return NonFacilitatedDeliveryOptionsViewState(
            deliveryMethodItems = state.deliveryMethodItems.map { if (it.id == id) newItem else it },
            modifiedMethodItems = state.modifiedMethodItems.filterNot { it.id == id } + newItem
        )
    }
}
