/*
 * Wraps a report failure message as an AppError server error.
 */
package report.conversation

import app.core.error.AppError

class ReportErrorMessage(val errorMessage: String) : AppError.UnknownError.ServerError()
