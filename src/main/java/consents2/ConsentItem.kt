/*
 * Holds one consent row's display data: its text, icon, optional dismissal warning, and checked,
 * modifiable and expanded flags.
 */
package consents2

import pl.ixdavia.android.lokalnie.core.consents.domain.model.DismissApprovalWarning

data class ConsentItem(
    val id: String,
    val title: String,
    val description: String?,
    val iconId: Int,
    val dismissApprovalWarning: DismissApprovalWarning?,
    val checked: Boolean,
    val modifiable: Boolean,
    val expanded: Boolean,
)
