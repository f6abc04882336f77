/*
 * Single-case navigation action asking to open the given URL.
 */
package navigation

sealed class UrlAction : NavigationAction {
    data class OpenUrl(val url: String) : UrlAction()
}
