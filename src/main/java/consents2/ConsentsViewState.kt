/*
 * Screen state for consents: it starts in progress with nothing loaded. It keeps id-to-Boolean
 * changes apart from the loaded list, and tracks expanded ids, popups, and separate load and
 * change errors.
 */
package consents2

import app.consent.Consent
import app.core.error.AppError

data class ConsentsViewState(
    val progress: Boolean = true,
    val error: AppError? = null,
    val consents: List<Consent> = emptyList(),
    val updatedConsents: Map<String, Boolean> = emptyMap(),
    val expandedConsentIds: List<String> = emptyList(),
    val showNotificationPermissionPopup: Boolean = false,
    val dismissApprovalWarningPopup: DismissApprovalWarningPopup? = null,
    val changeConsentApprovalError: AppError? = null,
) {
    /**
     * Text for the dismissal warning popup, with the id of the consent it concerns.
     */
    data class DismissApprovalWarningPopup(
        val title: String,
        val description: String,
        val consentId: String,
    )
}
