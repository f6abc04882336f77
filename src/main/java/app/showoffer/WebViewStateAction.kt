/*
 * When invoked, hands the web view state to the view model's result handling.
 */
package app.showoffer

import app.webview2.WebViewState

internal class WebViewStateAction(
    private val viewModel: HybridShowOfferViewModel,
    private val webViewState: WebViewState
) {
    suspend operator fun invoke(){
        viewModel.handleResult(webViewState)
    }
}
