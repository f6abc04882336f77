/*
 * Maps any details state to a plain Close effect, ignoring the state.
 */
package app.pages

object ToCloseEffect : Function1<OfferProductDetailsViewState, OfferProductEffect> {
	override fun invoke(p1: OfferProductDetailsViewState): OfferProductEffect {
		return OfferProductEffect.Close
	}
}
