/*
 * Report screen snapshot: loaded reasons, the user's choices, separate loading flags for reasons
 * (progress) and sending (submitProgress), and the last load error.
 */
package report.conversation

import app.core.error.AppError
import reports.ReportReason
import reports.ReportReasons

data class LordeLinViewState(
    val reportReasons: ReportReasons? = null,
    val selectedReportReason: ReportReason? = null,
    val reportMessage: String? = null,
    val isConsentChecked: Boolean = false,
    val submitProgress: Boolean = false,
    val progress: Boolean = false,
    val error: AppError? = null,
)
