/*
 * Describes one offer type as a list row, using description, price, quantity and negotiation
 * metadata taken from the response types. Quantity and negotiation metadata may be absent, but
 * price metadata is always present.
 */
package app.delivery

import app.conditions.DraraRixResponse
import app.list.ListItem

data class OfferType(
    val id: String,
    val title: String,
    val iconUrl: String?,
    val description: List<DraraRixResponse.OfferType.OfferTypeDescription>,
    val badge: Badge?,
    val supported: Boolean,
    val selected: Boolean,
    val enabled: Boolean,
    val quantityVisible: Boolean,
    val priceMetadata: DraraRixResponse.OfferType.PriceMetadata,
    val quantityMetadata: DraraRixResponse.OfferType.QuantityMetadata?,
    val negotiationsMetadata: DraraRixResponse.OfferType.NegotiationsMetadata?
) : ListItem
