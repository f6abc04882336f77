/*
 * Effect that opens the smart-details web view with its message.
 */
package homepage.header

import navigation.WebAction

internal class ShowMessageEffect(private val message: String) : (HeaderViewState) -> WebAction {
    override fun invoke(state: HeaderViewState) = WebAction.OpenSmartDetailsWebView(message)
}
