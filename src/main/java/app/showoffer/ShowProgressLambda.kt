/*
 * Copies the view state with web view progress switched on and keeps the web view error as it was.
 */
package app.showoffer

internal object ShowProgressLambda : Function1<HybridShowOfferViewState, HybridShowOfferViewState> {
    override fun invoke(
        state: HybridShowOfferViewState
    ): HybridShowOfferViewState {
        return state.copy(webViewState = state.webViewState.copy(progress = true))
    }
}
