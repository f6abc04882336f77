/*
 * Returns a state copy with validation switched off and other fields unchanged.
 */
package app.form.ui

import app.result.StepViewState

val ResetStateReducer: StepViewState.() -> StepViewState = {
    copy(shouldStartValidation = false)
}
