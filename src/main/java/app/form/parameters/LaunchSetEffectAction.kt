/*
 * Maps any parameters screen state to an action that opens the details of the offer product given
 * at construction; the state is not read.
 */
package app.form.parameters

import app.pages.OfferProductAction
import app.pages.ParametersViewState
import offer.parameters.OfferProduct

class LaunchSetEffectAction(private val offerProduct: OfferProduct) :
    (ParametersViewState) -> OfferProductAction {
    override fun invoke(state: ParametersViewState): OfferProductAction {
        return OfferProductAction.OpenOfferProductDetails(offerProduct)
    }
}
