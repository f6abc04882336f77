package app.chat.model

/**
 * The option texts and preferred option are nullable; cart and deliveryOptions are always present.
 */
data class ConditionsOfDelivery(
    val title: String,
    val nonSmartDeliveryOptionText: String?,
    val smartDeliveryOptionText: String?,
    val preferredDeliveryOption: DeliveryOption2?,
    val cart: NegotiationHistory,
    val deliveryOptions: DeliveryOptions
) {
    /** The name the delivery-agreement step uses for the chosen option. */
    typealias DeliveryOption2 = app.chat.model.DeliveryOption
}
