/*
 * Binds a ReportReason to a selection callback, giving a no-argument action.
 */
package lordelin

import reports.ReportReason

class ReportReasonSelectedAction(
    val onReasonSelected: (reason: ReportReason) -> Unit,
    val reason: ReportReason
) : Function0<Unit> {
    override fun invoke() {
        onReasonSelected(reason)
    }
}
