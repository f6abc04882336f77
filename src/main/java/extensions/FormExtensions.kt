package extensions

import androidx.activity.ComponentActivity
import app.core.flow.AccountChooserMarker
import brironor.ReduxViewModel
import brironor.observeEffectsOnActivity
import brironor.observeStateOnActivity
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** True for a string that is neither null nor empty. */
@OptIn(ExperimentalContracts::class)
fun String?.isNotNullOrEmpty(): Boolean {
    contract { returns(true) implies (this@isNotNullOrEmpty != null) }
    return !isNullOrEmpty()
}

/** The activity forms of brironor's observers: the activity renders [viewModel]'s state / handles its effects. */
fun <State, Effects : AccountChooserMarker> ComponentActivity.observeState(viewModel: ReduxViewModel<State, Effects>, action: (State) -> Unit) =
    observeStateOnActivity(viewModel, action)

fun <State, Effects : AccountChooserMarker> ComponentActivity.observeEffects(viewModel: ReduxViewModel<State, Effects>, action: (Effects) -> Unit) =
    observeEffectsOnActivity(viewModel, action)
