/*
 * Returns a state copy whose current step is replaced by currentStep.previous().
 */
package app.form.ui

import app.result.StepViewState

val previousStepReducer: StepViewState.() -> StepViewState = {
    copy(currentStep = currentStep.previous())
}
