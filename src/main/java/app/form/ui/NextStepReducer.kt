/*
 * Returns a state copy whose current step is replaced by currentStep.next().
 */
package app.form.ui

import app.result.StepViewState

val NextStepReducer: StepViewState.() -> StepViewState = {
    copy(currentStep = currentStep.next())
}
