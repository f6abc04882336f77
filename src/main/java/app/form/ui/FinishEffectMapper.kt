/*
 * Maps a Boolean to object state: true gives Loading, false gives Idle.
 */
package app.form.ui

import app.result.ObjectState
import app.result.StepViewState

val finishEffectMapper: StepViewState.(Boolean) -> ObjectState = { if (it) ObjectState.Loading.INSTANCE else ObjectState.Idle.INSTANCE }
