/*
 * Effect reducer that ignores the state and always emits NavigationEvent.Cancel.instance.
 * onSearchClick sends it.
 */
package location.select

internal object ShowPromptEffect: (LocationSelectViewState) -> NavigationEvent {
    override fun invoke(state: LocationSelectViewState) = NavigationEvent.Cancel.instance
}
