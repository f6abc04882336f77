package app.clicks

import app.analytics.form.FormEventTracker.FormResult
import kotlinx.coroutines.flow.FlowCollector

// Passes the result on and tells the caller to stop once the final result has arrived
suspend fun FlowCollector<FormResult>.completeWhenSuccess(result: FormResult) = run {
    // The result is emitted before the check, so the final result still reaches downstream.
    emit(result)
    result !is FormResult.Loading
}
