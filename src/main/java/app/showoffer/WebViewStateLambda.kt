/*
 * Sets a new web view part of the state with progress off once the web view has finished.
 */
package app.showoffer

import app.webview2.WebViewState

internal class WebViewStateLambda(
    private val webViewState: WebViewState
) : Function1<HybridShowOfferViewState, HybridShowOfferViewState> {

    override fun invoke(
        state: HybridShowOfferViewState
    ): HybridShowOfferViewState {
        return state.copy(webViewState = HybridShowOfferViewState.SemiState(
            progress = false, error = if ((webViewState as WebViewState.OnFinished).isSuccess) {
                null
            } else {
                state.webViewState.error
            }))
    }
}
