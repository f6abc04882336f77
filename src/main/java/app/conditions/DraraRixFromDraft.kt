/*
 * Bundles eight Draft sub-values into one data class, so its generated equality, hashing and copy
 * cover all eight together.
 */
package app.conditions

import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft

data class DraraRixFromDraft(
    val formAction: Draft.FormAction,
    val offerType: Draft.OfferType2,
    val price: Draft.Price,
    val quantity: Draft.Quantity,
    val deliveryOptions: Draft.DeliveryOptions,
    val location: Draft.Location2,
    val promotion: Draft.Promotion,
    val contact: Draft.Contact
)
