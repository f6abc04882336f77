package report.conversation

import app.core.error.AppError
import app.core.result.Result
import reports.ReportReasons

/**
 * Both fields are rewritten on every result, taken from opposite sides of it.
 */
val CollectActionResult: (LordeLinViewState, Result<ReportReasons, AppError>) -> LordeLinViewState =
    {
        state: LordeLinViewState, result: Result<ReportReasons, AppError> ->
        state.copy(reportReasons = result.value, error = result.swap().value)
    }
