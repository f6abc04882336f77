package app.form.ui

import app.result.StepViewState

/** Sets the progress flag. */
fun SetLoadingReducer(loading: Boolean): StepViewState.() -> StepViewState = {
    copy(isProgress = loading)
}
