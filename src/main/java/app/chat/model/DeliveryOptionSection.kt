/*
 * Groups delivery options under a section id and title.
 */
package app.chat.model

data class DeliveryOptionSection(
    val id: String,
    val title: String,
    val deliveryOptions: List<DeliveryOption>
)
