/*
 * Reducer for a reasons load: each result overwrites both fields, with the success value going to
 * reportReasons and the error, via swap(), going to error.
 */
package report.conversation

import app.core.error.AppError
import app.core.result.Result
import reports.ReportReasons

val CollectActionResult: (LordeLinViewState, Result<AppError, ReportReasons>) -> LordeLinViewState =
    {
        state: LordeLinViewState, result: Result<AppError, ReportReasons> ->
        state.copy(reportReasons = result.getOrNull(), error = result.swap().getOrNull())
    }
