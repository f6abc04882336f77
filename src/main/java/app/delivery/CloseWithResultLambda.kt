/*
 * Closes the delivery-options screen with a result holding only the modified items. The full item
 * list in the state is left out.
 */
package app.delivery

import app.drararix.viewmodel.NonFacilitatedDeliveryOptionsResult

internal object CloseWithResultLambda : (NonFacilitatedDeliveryOptionsViewState) -> ViewEffect {

    override fun invoke(state: NonFacilitatedDeliveryOptionsViewState): ViewEffect {
        val result = NonFacilitatedDeliveryOptionsResult(state.modifiedMethodItems)
        return ViewEffect.CloseWithResult(result)
    }
}
