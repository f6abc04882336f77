package webview

/**
 * Pairs a redirect URL with the HTTP headers sent alongside it.
 */
data class AuthorizedRequest(
    val redirectUrl: String,
    val httpHeaders: Map<String, String>
)
