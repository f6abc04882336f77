/*
 * Details screen state, holding the one offer product it shows.
 */
package app.pages

import offer.parameters.OfferProduct

data class OfferProductDetailsViewState(
        val offerProduct: OfferProduct
)
