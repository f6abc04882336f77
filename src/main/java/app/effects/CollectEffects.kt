package app.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import brironor.ReduxViewModel

/**
 * The view model's effects for a composable screen: call the returned function with a handler, which runs with each effect
 * as its receiver while the caller is in the composition.
 */
@Composable
fun <State, Effect> ReduxViewModel<State, Effect>.collectEffects(): @Composable (handler: Effect.() -> Unit) -> Unit {
    val viewModel = this
    return { handler ->
        val currentHandler by rememberUpdatedState(handler)
        LaunchedEffect(viewModel) {
            viewModel.effectsFlow().collect { currentHandler(it) }
        }
    }
}
