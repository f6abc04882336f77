/*
 * Effect reducer that ignores the state and always emits NavigationEvent.Confirm.instance.
 */
package location.select

internal object ResetEffectReducer: (LocationSelectViewState) -> NavigationEvent {

    override fun invoke(state: LocationSelectViewState) = NavigationEvent.Confirm.instance
}
