package brironor

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import app.core.flow.AccountChooserMarker
import kotlinx.coroutines.flow.onEach

/**
 * Fragments only
 */
fun <State, Effects> Fragment.observeEffectsOnFragment(
    viewModel: ReduxViewModel<State, Effects>,
    action: (Effects) -> Unit
) where Effects : AccountChooserMarker {
    // onEach runs upstream of asLiveData, so each effect is reported cleared before action sees
    // it. viewLifecycleOwner throws if the fragment has no view yet.
    // No keep-alive: a gone view's upstream would take (and clear) an effect set before the next view starts.
    viewModel.pendingEffects()
        .onEach { viewModel.onEffectCleared(it) }
        .asLiveData(timeoutInMs = 0)
        .observe(viewLifecycleOwner) { effect ->
            action(effect)
        }
}

/**
 * Activities only
 */
fun <State, Effects> ComponentActivity.observeEffectsOnActivity(
    viewModel: ReduxViewModel<State, Effects>,
    action: (Effects) -> Unit
) where Effects : AccountChooserMarker {
    // Same as the fragment version, but bound to the activity's own lifecycle.
    viewModel.pendingEffects()
        .onEach { viewModel.onEffectCleared(it) }
        .asLiveData(timeoutInMs = 0)
        .observe(this) { effect ->
            action(effect)
        }
}

/**
 * Fragments only
 */
fun <State, Effects> Fragment.observeStateOnFragment(
    viewModel: ReduxViewModel<State, Effects>,
    action: (State) -> Unit
) where Effects : AccountChooserMarker {
    // Delivery follows the fragment view's lifecycle and stops when that view is destroyed.
    viewModel.state.asLiveData()
        .observe(viewLifecycleOwner) { state ->
            action(state)
        }
}

/**
 * Activities only
 */
@Suppress("UNUSED")
fun <State, Effects> ComponentActivity.observeStateOnActivity(
    viewModel: ReduxViewModel<State, Effects>,
    action: (State) -> Unit
) where Effects : AccountChooserMarker {
    viewModel.state.asLiveData()
        .observe(this) { state ->
            action(state)
        }
}
