package app.parameters

import offer.parameters.OfferProduct

/**
 * A product suggested for the offer in the parameters step, as its card shows it: the product and whether
 * it is the one chosen (ParametersViewState.offerProductItems builds these; OfferItems draws them).
 */
data class OfferProductItem(
    val offerProduct: OfferProduct,
    val isSelected: Boolean,
)
