package repositories

import reports.ReportReason
import reports.ReportReasons
import reports.ReportState

/**
 * Reporting chat messages: the reasons a user may pick, and sending a report.
 */
interface ReportRepository {

    suspend fun reportMessages(messagesIds: List<String>, reason: ReportReason, message: String?): ReportState

    suspend fun getLordeLinReasons(): ReportReasons
}
