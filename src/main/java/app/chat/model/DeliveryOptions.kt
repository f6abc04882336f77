/*
 * Top-level wrapper listing the delivery option sections.
 */
package app.chat.model

data class DeliveryOptions(
    val deliveryOptionsSections: List<DeliveryOptionSection>
)
