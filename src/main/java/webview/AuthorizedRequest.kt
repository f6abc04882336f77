/*
 * Holds a URL together with the headers to send with it.
 */
package webview

data class AuthorizedRequest(
    val url: String,
    val headers: Map<String, String>
)
