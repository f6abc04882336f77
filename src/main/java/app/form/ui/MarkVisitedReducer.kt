/*
 * Returns a state copy that starts validation and clears any validation error.
 */
package app.form.ui

import app.result.StepViewState

val markVisitedReducer: StepViewState.() -> StepViewState = {
    copy(shouldStartValidation = true, validationError = null)
}
