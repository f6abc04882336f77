/*
 * Actions in the offer product flow: open product details, open an extended parameter, or dismiss.
 * A nested Result family reports loading, success or an AppError.
 */
package app.pages

import app.core.error.AppError
import app.core.flow.AccountChooserMarker
import app.extended.parameters.ExtendedParameterExtra
import offer.parameters.OfferProduct

sealed class OfferProductAction : AccountChooserMarker {
    data class OpenOfferProductDetails(val extra: OfferProduct) : OfferProductAction()
    data class OpenExtendedParameter(val extra: ExtendedParameterExtra) : OfferProductAction()
    object Dismiss : OfferProductAction()

    sealed class Result : OfferProductAction() {
        object Loading : Result()
        object Success : Result()
        data class Error(val error: AppError) : Result()
    }

}
