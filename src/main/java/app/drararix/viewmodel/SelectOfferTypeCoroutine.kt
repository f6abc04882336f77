/*
 * Handles an offer-type pick. When a promotion is set and the pick differs from the current type,
 * it raises a confirmation effect instead of applying the pick.
 */
package app.drararix.viewmodel

import androidx.lifecycle.viewModelScope

internal suspend fun DraraRixViewModel.tryToSelectOfferType(offerTypeId: String) {
    state.value.let { viewState ->
        when {
            // Re-picking the current type, or any pick without a promotion, goes straight to
            // SelectOfferTypeAction.
            viewState.offerTypePromotionSpecified &&
                    viewState.selectedOfferTypeId != offerTypeId -> setEffect(
                OfferTypeEffectSetter(offerTypeId = offerTypeId)
            )
            else -> launchWithState(
                viewModelScope,
                SelectOfferTypeAction(
                    offerTypeId,
                    this@tryToSelectOfferType
                )
            )
        }
    }
}
