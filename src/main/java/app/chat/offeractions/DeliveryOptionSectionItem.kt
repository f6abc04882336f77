/*
 * Groups delivery option rows under the section they are listed in.
 */
package app.chat.offeractions

import app.chat.model.DeliveryOptionSection

data class DeliveryOptionSectionItem(
    val deliveryOptionSection: DeliveryOptionSection,
    val items: List<DeliveryOptionItem>
)
