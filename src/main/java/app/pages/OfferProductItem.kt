/*
 * Pairs an offer product with whether it is currently selected.
 */
package app.pages

import offer.parameters.OfferProduct

data class OfferProductItem(
        val offerProduct: OfferProduct,
        val isSelected: Boolean
)
