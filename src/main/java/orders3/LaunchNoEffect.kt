/*
 * Maps any view state to the no-op effect, ignoring the state.
 */
package orders3

object LaunchNoEffect : (@ParameterName("state") OrdersViewState) -> OrdersEffect {
    override fun invoke(state: OrdersViewState) = OrdersEffect.NoOpEffect
}
