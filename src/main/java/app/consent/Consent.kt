/*
 * Holds one consent entry's display text, its checked state and whether it may be changed.
 */
package app.consent

import pl.ixdavia.android.lokalnie.core.consents.domain.model.DismissApprovalWarning

data class Consent(
    val id: String,
    val label: String,
    val description: String?,
    val dismissApprovalWarning: DismissApprovalWarning?,
    val checked: Boolean,
    val modifiable: Boolean
)
