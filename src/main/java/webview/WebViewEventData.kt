package webview

/**
 * The shared base of the payloads a web view event carries (the `data` of WebViewEvent).
 */
abstract class WebViewEventData
