/*
 * Web navigation: open the buy process or smart-details web view by URL.
 */
package navigation

sealed class WebAction : NavigationAction {
    data class OpenBuyProcess(
        val url: String
    ) : WebAction()

    data class OpenSmartDetailsWebView(
        val url: String
    ) : WebAction()
}
