/*
 * Removes an effect from the view model's effects while holding its mutex, so the read-then-write
 * is serialised.
 */
package brironor

import kotlinx.coroutines.sync.withLock

@Suppress(
    "FunctionName",
    "UNCHECKED_CAST"
)
internal suspend fun <State, Effect> EffectClearedCoroutine(
    viewModel: ReduxViewModel<State, Effect>,
    effect: Any?
) = viewModel.mutex.withLock {
    viewModel.effects.value -= (effect as Effect)
}
