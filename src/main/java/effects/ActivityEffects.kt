package effects

import androidx.activity.ComponentActivity
import app.core.flow.AccountChooserMarker
import brironor.ReduxViewModel
import brironor.observeEffectsOnActivity

/** The function form of brironor's observeEffectsOnActivity: [activity] handles [viewModel]'s effects. */
fun <State, Effects : AccountChooserMarker> observeEffects(activity: ComponentActivity, viewModel: ReduxViewModel<State, Effects>, action: (Effects) -> Unit) =
    activity.observeEffectsOnActivity(viewModel, action)
