/*
 * Fixed labels for page-loading and error events, each carrying the lowercase snake_case string
 * used as its value.
 */
package pl.ixdavia.android.lokalnie.core.webview.presentation.analytics

enum class Label(val value: String) {
    ON_RECEIVED_ERROR("on_received_error"),
    ON_RECEIVED_HTTP_ERROR("on_received_http_error"),
    ON_PAGE_STARTED("on_page_started"),
    ON_PAGE_VISIBLE("on_page_visible"),
    ON_PAGE_FINISHED("on_page_finished")
}
