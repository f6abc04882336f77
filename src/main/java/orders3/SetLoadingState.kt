/*
 * Reducer that sets the view state's progress flag to the given loading value.
 */
package orders3

object SetLoadingState : (@ParameterName("state") OrdersViewState, @ParameterName("isLoading") Boolean) -> OrdersViewState {
    override fun invoke(state: OrdersViewState, isLoading: Boolean): OrdersViewState = state.copy(progress = isLoading)
}
