/*
 * Renders the consents body inside the scaffold padding. It shows one of three states from
 * ConsentsViewState: a loading indicator, an error placeholder, or the consent list. Each consent
 * becomes a ConsentItem with an icon picked by id, a checked value that prefers pending
 * updatedConsents, and an expanded flag from expandedConsentIds. Separately, a
 * changeConsentApprovalError triggers a snackbar followed by onDone.
 */
package app.listing2

import android.content.res.Resources
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import consents2.ConsentItem
import consents2.ConsentsViewState
import app.core.error.AppError
import compose.errors.DefaultErrorContent
import compose.errors.NoNetworkPlaceholder

class ConsentsContent(
    val state: ConsentsViewState,
    val onDismiss: () -> Unit,
    val flags: Int,
    val onLinkClick: (String) -> Unit,
    val onToggle: (ConsentItem, Boolean) -> Unit,
    val scaffoldState: ScaffoldState,
    val resources: Resources,
    val onDone: () -> Unit
) {

    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Column(modifier = Modifier.padding(innerPadding)) {
            val viewState = state
            // progress wins: while it is true neither the error nor the list is drawn, even if the
            // state holds them.
            if (viewState.progress) {
                LoadingIndicator()
            } else {
                val error = viewState.error
                if (error != null) {
                    // Only NoNetworkError gets the dedicated placeholder; every other AppError
                    // falls back to DefaultErrorContent, and both send their action to onDismiss.
                    if (error == AppError.NoNetworkError) {
                        NoNetworkPlaceholder(onAction = onDismiss)
                    } else {
                        DefaultErrorContent(action = onDismiss)
                    }
                } else {
                    val consents = viewState.consents
                    // An empty consents list skips the mapping, so ConsentsList receives an empty
                    // list.
                    val list = if (consents.isNotEmpty()) {
                        consents.map { consent ->
                            // Icon shown next to each consent type
                            val icon = when (consent.id) {
                                "third-party-marketing" -> 2131230977
                                "end-of-your-auction" -> 2131230959
                                "new-chat-message" -> 2131230946
                                "higher-bid" -> 2131230944
                                "purchase-confirmation" -> 2131230945
                                "tracking-information" -> 2131231015
                                "tech-news" -> 2131231001
                                "invitations-to-testing" -> 2131230952
                                "allegro-marketing" -> 2131230983
                                else -> 2131230991
                            }
                            // A pending toggle overrides the loaded value, e.g. checked = false
                            // with updatedConsents[id] = true renders as checked.
                            ConsentItem(
                                consent.id, consent.label, consent.description, icon,
                                consent.dismissApprovalWarning, viewState.updatedConsents[consent.id] ?: consent.checked,
                                consent.modifiable, viewState.expandedConsentIds.contains(consent.id)
                            )
                        }
                    } else {
                        emptyList()
                    }
                    ConsentsList(
                        list,
                        onLinkClick,
                        onToggle
                    )
                }
            }
            val approvalError = viewState.changeConsentApprovalError
            if (approvalError != null) {
                // Keyed on the error value, so a new error cancels and restarts the snackbar
                // coroutine; it sits outside the progress/error branches, so it runs in all three
                // states.
                LaunchedEffect(approvalError) {
                    ConsentsSnackbarCoroutine(scaffoldState, approvalError, resources, onDone).run(this)
                }
            }
        }
    }
}
