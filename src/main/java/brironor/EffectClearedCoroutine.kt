package brironor

import app.core.flow.AccountChooserMarker
import kotlinx.coroutines.sync.withLock

@Suppress(
    "FunctionName",
    "UNCHECKED_CAST"
)
internal suspend fun <State, Effect : AccountChooserMarker> EffectClearedCoroutine(
    viewModel: ReduxViewModel<State, Effect>,
    effect: AccountChooserMarker
) = viewModel.mutex.withLock {
    viewModel.effects.value -= (effect as Effect)
}
