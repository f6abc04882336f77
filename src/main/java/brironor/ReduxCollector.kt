package brironor

import app.core.error.AppError
import app.core.result.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each successful result of a flow into one effect of viewModel, made by producer from the state current at that
 * moment and the value; failed results make no effect (app/category/ClickCategoryAction collects the draft sync with it).
 */
class ReduxCollector<State, Effects, T>(
    private val viewModel: ReduxViewModel<State, Effects>,
    private val producer: (State, T) -> Effects,
) : FlowCollector<Result<AppError, T>> {
    override suspend fun emit(value: Result<AppError, T>) {
        if (value is Result.Right) viewModel.setEffect { producer(this, value.value) }
    }
}
