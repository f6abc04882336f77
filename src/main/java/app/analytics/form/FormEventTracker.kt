/*
 * Holds the FormTracker used for form analytics and defines the idle, loading and failure states
 * of a form result.
 */
package app.analytics.form

import app.core.error.AppError
import pl.ixdavia.lokalnie.tracker.analytics.form.FormTracker

class FormEventTracker(val analyticsTracker: FormTracker) {

    sealed class FormResult {
        object Idle : FormResult()
        object Loading : FormResult()
        data class Failure(val error: AppError?) : FormResult()
    }
}
