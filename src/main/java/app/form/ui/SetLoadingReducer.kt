package app.form.ui

import app.result.StepViewState

/** Sets the progress flag. */
fun setLoadingReducer(loading: Boolean): StepViewState.() -> StepViewState = {
    copy(isProgress = loading)
}
