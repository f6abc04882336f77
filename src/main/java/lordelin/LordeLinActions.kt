/*
 * Groups the report screen's callbacks; any callback left unset defaults to a shared singleton
 * that does nothing.
 */
package lordelin

import reports.ReportReason

data class LordeLinActions(
    val onLordeLin: (message: String?) -> Unit = NoOpStringConsumer,
    val onConsentCheckedChange: () -> Unit = NoOpAction,
    val onReportReasonsSelected: (selected: ReportReason) -> Unit = NoOpReasonsConsumer,
    val onClose: () -> Unit = NoOpClickAction,
    val onRetry: () -> Unit = NoOpRetryAction
)
