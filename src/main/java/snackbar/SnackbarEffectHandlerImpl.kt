package snackbar

import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.following.offer.ConsentsEffect
import snackbar2.SnackbarEffectHandler

/**
 * The following-offer snackbars the DI root hands to the listing, homepage, seller-listing,
 * following and show-offer screens; show and handle are the names some of them call showEffect by.
 */
class SnackbarEffectHandlerImpl : SnackbarEffectHandler() {

    fun show(effect: ConsentsEffect, onWarningAction: () -> Unit, onSavedAction: () -> Unit, layout: CoordinatorLayout) =
        showEffect(effect, onWarningAction, onSavedAction, layout)

    fun handle(effect: ConsentsEffect, onWarningAction: () -> Unit, onSavedAction: () -> Unit, layout: CoordinatorLayout) =
        showEffect(effect, onWarningAction, onSavedAction, layout)
}
