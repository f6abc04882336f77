/*
 * Reports a list of messages with a reason and optional text by passing the Params to the
 * repository and returning its ReportState.
 */
package report

import repositories.ReportRepository
import reports.ReportReason
import reports.ReportState
import usecase.UseCase

class ReportMessagesUseCase(private val repository: ReportRepository) : UseCase<ReportMessagesUseCase.Params, ReportState>() {

    data class Params(
        val messagesIds: List<String>,
        val reportMessage: String?,
        val reportReason: ReportReason
    )

    /**
     * The repository takes the reason before the message, unlike the field order in Params.
     */
    override suspend fun doWork(params: Params) = repository.reportMessages(params.messagesIds, params.reportReason, params.reportMessage)
}
