/*
 * Maps each consents effect to a short Material snackbar on the given CoordinatorLayout and shows
 * it. The three error effects only show a message. The revocation warning and saved effects also
 * add an action button that calls the matching callback. The when has no else branch, so it must
 * cover every ConsentsEffect, and a new effect needs a branch here.
 */
package snackbar2

import android.annotation.SuppressLint
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.following.offer.ConsentsEffect
import com.google.android.material.snackbar.Snackbar
import pl.ixdavia.android.lokalnie.R

open class SnackbarEffectHandler {
    /**
     * Suppresses the lint warning about a Snackbar that is built without show(). Each branch only
     * builds one, and the single show() at the end displays it.
     */
    @SuppressLint("ShowToast")
    fun showEffect(
        effect: ConsentsEffect,
        onWarningAction: () -> Unit,
        onSavedAction: () -> Unit,
        layout: CoordinatorLayout
    ) {
        val snackbar = when (effect) {
            ConsentsEffect.ConnectionErrorEffect -> {
                Snackbar.make(
                    layout,
                    layout.resources.getText(R.string.common_network_error),
                    Snackbar.LENGTH_SHORT
                )
            }
            ConsentsEffect.ServerErrorEffect -> {
                Snackbar.make(
                    layout,
                    layout.resources.getText(R.string.common_server_error),
                    Snackbar.LENGTH_SHORT
                )
            }
            ConsentsEffect.TimeoutEffect -> {
                Snackbar.make(
                    layout,
                    layout.resources.getText(R.string.common_timeout_error),
                    Snackbar.LENGTH_SHORT
                )
            }
            // Tapping the action runs onWarningAction, and the snackbar then dismisses itself.
            ConsentsEffect.ApprovalWarningEffect -> {
                Snackbar.make(
                    layout,
                    layout.resources.getText(R.string.marketing_consents_revocation_warning_error),
                    Snackbar.LENGTH_SHORT
                ).setAction(
                    R.string.marketing_consents_revocation_warning_button,
                    { onWarningAction() }
                )
            }
            // The action label refers to notifications, and tapping it invokes onSavedAction.
            ConsentsEffect.ConsentSavedEffect -> {
                Snackbar.make(
                    layout,
                    layout.resources.getText(R.string.marketing_consents_fix_api),
                    Snackbar.LENGTH_SHORT
                ).setAction(
                    R.string.marketing_consents_open_notifications_button,
                    { onSavedAction() }
                )
            }
        }
        
        snackbar.show()
    }
}
