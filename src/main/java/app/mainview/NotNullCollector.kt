package app.mainview

import app.core.error.AppError
import app.core.result.Result
import gdpr.GdprSettings
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the GDPR URL, and only when the result holds one.
class NotNullCollector(
    private val downstream: FlowCollector<String>,
) : FlowCollector<Result<AppError, GdprSettings>> {
    override suspend fun emit(value: Result<AppError, GdprSettings>) {
        // A failed result, null settings or null URL emits nothing, and nothing is thrown.
        value.getOrNull()?.gdprUrl?.also {
            downstream.emit(it)
        }
    }
}
