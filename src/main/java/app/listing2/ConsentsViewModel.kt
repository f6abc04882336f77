/*
 * Holds the consents screen state and turns user actions into state changes or one-off effects.
 * Init starts three collections in order: the progress counter feeding the progress field, a
 * notification permission check that decides whether a permission popup shows, and the first
 * consent load. Changing a consent records the choice in updatedConsents before anything else. It
 * then either opens a warning popup or saves at once. Confirming the popup saves the revocation,
 * and each save result is folded into state by SelectionStateReducer.
 */
package app.listing2

import androidx.lifecycle.viewModelScope
import app.core.flow.invoke
import app.core.flow.unitFlow
import chat.notification.NotificationPermissionCheck
import consents.ChangeConsentApprovalUseCase
import consents.GetUserConsentsUseCase
import consents2.ConsentItem
import consents2.ConsentsEffectBase
import consents2.ConsentsViewState
import either.errorOrNull
import either.getOrNull
import kotlinx.coroutines.launch
import app.core.flow.withProgress
import brironor.ReduxViewModel

class ConsentsViewModel(
    private val consentsUseCase: GetUserConsentsUseCase,
    private val notificationsRepository: NotificationPermissionCheck,
    private val updateConsentUseCase: ChangeConsentApprovalUseCase,
) : ReduxViewModel<ConsentsViewState, ConsentsEffectBase>(
    initialState = ConsentsViewState(),
) {

    init {
        viewModelScope.launch {
            // Collected for the whole view model lifetime, and each emitted value replaces
            // progress in state.
            progressCounter.observeProgress().collectAndSetState { progress ->
                copy(
                    progress = progress,
                )
            }
        }

        viewModelScope.launch {
            // The popup shows only when the check succeeds with false; an error result or true
            // leaves it hidden.
            unitFlow(notificationsRepository).collectAndSetState { either ->
                copy(showNotificationPermissionPopup = either.getOrNull() == false)
            }
        }

        getUserConsents()
    }

    /**
     * Public so the screen can load again, and each call launches a new collection. Every result
     * overwrites both error and consents, so a failed load empties the consent list.
     */
    fun getUserConsents() {
        viewModelScope.launch {
            unitFlow(consentsUseCase).withProgress(progressCounter)
                .collectAndSetState { either ->
                    copy(
                        error = either.errorOrNull(),
                        consents = either.getOrNull().orEmpty(),
                    )
                }
        }
    }

    fun onConsentChange(consent: ConsentItem, enabled: Boolean) {
        viewModelScope.launch {
            // The choice is recorded before any save, so state holds the new value even while a
            // warning popup is still waiting for an answer.
            setState {
                copy(updatedConsents = updatedConsents + (consent.id to enabled))
            }

            val dismissApprovalWarning = consent.dismissApprovalWarning

            // Revoking a consent that carries a warning asks for confirmation before saving
            if (!enabled && dismissApprovalWarning != null &&
                !dismissApprovalWarning.title.isBlank() && !dismissApprovalWarning.text.isBlank()
            ) {
                dismissApprovalWarning.run {
                    setState {
                        copy(
                            dismissApprovalWarningPopup = ConsentsViewState.DismissApprovalWarningPopup(
                                title = title,
                                description = text,
                                consentId = consent.id,
                            ),
                        )
                    }
                }
            } else {
                // Reached when enabling a consent, or when the warning is missing or has a blank
                // title or text. For example, unchecking a consent whose warning title is blank
                // saves false immediately.
                saveConsent(consent.id, enabled)
            }
        }
    }

    /**
     * Called after the warning popup is confirmed. updatedConsents already holds false for this id
     * from onConsentChange, so only the popup is cleared before saving.
     */
    fun onRevocationConsentConfirmed(consentId: String) {
        viewModelScope.launch {
            setState {
                copy(
                    dismissApprovalWarningPopup = null,
                )
            }
            saveConsent(consentId, false)
        }
    }

    /**
     * Used when the user keeps the consent from the warning popup. It sets true locally and closes
     * the popup without calling the update use case, since that path never saved the revocation.
     */
    fun markConsentAccepted(consentId: String) {
        launchSetState {
            copy(
                updatedConsents = updatedConsents + (consentId to true),
                dismissApprovalWarningPopup = null,
            )
        }
    }

    /**
     * Adds the id if it is absent and removes it if present, so two calls with the same id leave
     * the set unchanged.
     */
    fun toggleConsentExpanded(consentId: String) {
        launchSetState {
            copy(
                expandedConsentIds =
                if (expandedConsentIds.contains(consentId)) {
                    expandedConsentIds - consentId
                } else {
                    expandedConsentIds + consentId
                },
            )
        }
    }

    fun dismissNotificationPermissionPopup() {
        launchSetState {
            copy(showNotificationPermissionPopup = false)
        }
    }

    fun clearChangeConsentApprovalError() {
        launchSetState {
            copy(
                changeConsentApprovalError = null,
            )
        }
    }

    /**
     * Sends the notification permission popup as a one-off effect rather than through state.
     */
    fun emitNoEffect() {
        launchSetEffect {
            ConsentsEffectBase.ShowNotificationPermissionNeedPopup
        }
    }

    /**
     * Runs in the caller's coroutine. Each result of the update flow goes to
     * SelectionStateReducer, which gets the id and the requested value and produces the new state.
     */
    private suspend fun saveConsent(id: String, consentState: Boolean) {
        updateConsentUseCase(ChangeConsentApprovalUseCase.ChangeConsentApprovalParams(id, consentState)).collectAndSetState(
            SelectionStateReducer(id, consentState)
        )
    }
}
