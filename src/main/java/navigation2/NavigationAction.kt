/*
 * Closed set of navigation requests: four argument-free objects and four data classes carrying a
 * URL, intent data or story filter, all sharing the AccountChooserMarker type.
 */
package navigation2

import app.core.flow.AccountChooserMarker

sealed class NavigationAction : AccountChooserMarker {
    object Back : NavigationAction()

    object Close : NavigationAction()

    object Refresh : NavigationAction()

    object Dismiss : NavigationAction()

    data class OpenGDPRWebViewDialog(
        val url: String,
    ) : NavigationAction()

    data class OpenWebView(
        val url: String,
    ) : NavigationAction()

    data class OpenActionViewIntent(
        val intentData: String,
    ) : NavigationAction()

    /**
     * Defaults select unread stories tagged app_update.
     */
    data class ShowAppUpdateStories(
        val storyTag: String = "app_update",
        val unreadOnly: Boolean = true,
    ) : NavigationAction()
}
