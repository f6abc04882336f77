/*
 * Maps details state to a CloseWithResult effect carrying the state's offer product.
 */
package app.pages

object ToCloseWithResultEffect : Function1<OfferProductDetailsViewState, OfferProductEffect> {
	override fun invoke(p1: OfferProductDetailsViewState): OfferProductEffect {
		return OfferProductEffect.CloseWithResult(offerProduct = p1.offerProduct)
	}
}
