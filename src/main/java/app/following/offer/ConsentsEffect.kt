package app.following.offer

import app.core.flow.AccountChooserMarker

/**
 * One-shot results of following or unfollowing an offer, shown as snackbars
 * (snackbar2.SnackbarEffectHandler): the failures, the warning that asks for login, and "saved".
 */
sealed class ConsentsEffect : AccountChooserMarker {
    object ConnectionErrorEffect : ConsentsEffect()
    object ServerErrorEffect : ConsentsEffect()
    object TimeoutEffect : ConsentsEffect()
    object ApprovalWarningEffect : ConsentsEffect()
    object ConsentSavedEffect : ConsentsEffect()
}
