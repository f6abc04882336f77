/*
 * Pairs the full list of delivery method items with the subset changed by selection.
 */
package app.delivery

data class NonFacilitatedDeliveryOptionsViewState(
    val deliveryMethodItems: List<DeliveryMethodItem>,
    val modifiedMethodItems: List<DeliveryMethodItem>
)
