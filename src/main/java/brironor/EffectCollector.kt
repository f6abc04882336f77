package brironor

import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each collected value into one effect of viewModel, made by effectMapper from the state
 * current at that moment.
 */
class EffectCollector<State, Effects, T>(
    private val viewModel: ReduxViewModel<State, Effects>,
    private val effectMapper: State.(T) -> Effects,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        viewModel.setEffect { effectMapper(this, value) }
    }
}
