/*
 * Returns a copy of the view state with its error cleared.
 */
package orders3

object ClearErrorState : (@ParameterName("state") OrdersViewState) -> OrdersViewState {
    override fun invoke(state: OrdersViewState) = state.copy(error = null)
}
