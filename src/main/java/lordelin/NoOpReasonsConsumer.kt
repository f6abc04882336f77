/*
 * Ignores the reason it receives; the default for onReportReasonsSelected.
 */
package lordelin

import reports.ReportReason

object NoOpReasonsConsumer : Function1<ReportReason, Unit> {
    override fun invoke(it: ReportReason) {
    }
}
