package snackbar

import android.annotation.SuppressLint
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.following.offer.ConsentsEffect
import com.google.android.material.snackbar.Snackbar
import pl.ixdavia.android.lokalnie.R

/**
 * The following-offer snackbars the DI root hands to the home, listing, seller-listing, followed offers and show-offer
 * screens: one for each outcome FollowingOfferViewModel emits (under the effect names it shares with the consents
 * handler, snackbar2.SnackbarEffectHandler).
 */
class SnackbarEffectHandlerImpl {

    @SuppressLint("ShowToast")
    fun showEffect(effect: ConsentsEffect, refreshAction: () -> Unit, navigateToLogin: () -> Unit, snackbarContainer: CoordinatorLayout) {
        val snackbar = when (effect) {
            // A follow that succeeded.
            ConsentsEffect.ServerErrorEffect -> Snackbar.make(snackbarContainer, R.string.following_offer_followed, Snackbar.LENGTH_SHORT)
            // An unfollow that succeeded.
            ConsentsEffect.ApprovalWarningEffect -> Snackbar.make(snackbarContainer, R.string.following_offer_unfollowed, Snackbar.LENGTH_SHORT)
            // A toggle while logged out: the login, after which the offer is followed.
            ConsentsEffect.ConsentSavedEffect -> Snackbar.make(snackbarContainer, R.string.following_offer_login_required, Snackbar.LENGTH_LONG)
                .setAction(R.string.following_error_cta) { navigateToLogin() }
            // A follow or an unfollow that failed: the retry toggles it again.
            ConsentsEffect.ConnectionErrorEffect -> Snackbar.make(snackbarContainer, R.string.following_offer_follow_failed, Snackbar.LENGTH_LONG)
                .setAction(R.string.error_button_retry) { refreshAction() }
            ConsentsEffect.TimeoutEffect -> Snackbar.make(snackbarContainer, R.string.following_offer_unfollow_failed, Snackbar.LENGTH_LONG)
                .setAction(R.string.error_button_retry) { refreshAction() }
        }
        snackbar.show()
    }
}
