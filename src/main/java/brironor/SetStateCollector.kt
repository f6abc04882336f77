package brironor

import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each collected value into a new state of viewModel, made by reducer from the state current at that moment.
 */
class SetStateCollector<State, Effects, T>(
    private val viewModel: ReduxViewModel<State, Effects>,
    private val reducer: State.(T) -> State,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        viewModel.setState { reducer(this, value) }
    }
}
