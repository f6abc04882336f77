package app.drararix.viewmodel

import app.ui.text.CommonUtils

internal suspend fun DraraRixViewModel.tryToSelectOfferType(offerTypeId: String) {
    withState { viewState ->
        when {
            // Moving away from the current type while a promotion is set first asks for
            // confirmation. Reselecting the same type, or any change without a promotion, runs the
            // selection directly.
            viewState.offerTypePromotionSpecified &&
                    viewState.selectedOfferTypeId != offerTypeId -> setEffect(
                OfferTypeEffectSetter(offerTypeId = offerTypeId)
            )
            else -> launchAction(
                CommonUtils.getViewModelScope(this@tryToSelectOfferType),
                SelectOfferTypeAction(
                    this@tryToSelectOfferType,
                    offerTypeId
                )
            )
        }
    }
}
