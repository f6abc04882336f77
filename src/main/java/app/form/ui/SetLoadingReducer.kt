package app.form.ui

import app.result.StepViewState

/** Sets whether the step can proceed (the steps pass "not in progress" / "all photos uploaded"). */
fun SetLoadingReducer(canProceed: Boolean): StepViewState.() -> StepViewState = {
    copy(canProceedToNextStep = canProceed)
}
