package app.following.offer

import app.core.flow.AccountChooserMarker

/**
 * One-shot results of following or unfollowing an offer, shown as snackbars (snackbar.SnackbarEffectHandlerImpl), under
 * the names the consents handler (snackbar2.SnackbarEffectHandler) gives them: FollowingOfferViewModel emits
 * ServerErrorEffect for a follow and ApprovalWarningEffect for an unfollow that succeeded, ConsentSavedEffect for a toggle
 * while logged out, ConnectionErrorEffect for a follow and TimeoutEffect for an unfollow that failed.
 */
sealed class ConsentsEffect : AccountChooserMarker {
    object ConnectionErrorEffect : ConsentsEffect()
    object ServerErrorEffect : ConsentsEffect()
    object TimeoutEffect : ConsentsEffect()
    object ApprovalWarningEffect : ConsentsEffect()
    object ConsentSavedEffect : ConsentsEffect()
}
