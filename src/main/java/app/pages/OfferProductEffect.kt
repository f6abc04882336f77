/*
 * Effects the details screen emits: close returning the product, or close with no result.
 */
package app.pages

import app.core.flow.AccountChooserMarker
import offer.parameters.OfferProduct

sealed class OfferProductEffect : AccountChooserMarker {
    data class CloseWithResult(val offerProduct: OfferProduct) : OfferProductEffect()
    object Close : OfferProductEffect()
}
