/*
 * Copies the view state with web view progress switched off and keeps the web view error as it
 * was.
 */
package app.showoffer

internal object ClearProgressLambda : Function1<HybridShowOfferViewState, HybridShowOfferViewState> {
    override fun invoke(
        state: HybridShowOfferViewState
    ): HybridShowOfferViewState {
        return  state.copy(webViewState = state.webViewState.copy(progress = false))
    }
}
