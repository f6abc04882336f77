/*
 * Bundles the callbacks for delivery option events into one value passed around together.
 */
package app.delivery

data class DeliveryOptionsActions(
    val onDeliveryOptionChanges: (DeliveryMethodItem, String) -> Unit,
    val showAboutAllegroLokalnieDeliveryBottomSheet: () -> Unit,
    val nonFacilitatedDeliveryOptionsClick: () -> Unit,
    val onUrlClick: (String) -> Unit,
)
