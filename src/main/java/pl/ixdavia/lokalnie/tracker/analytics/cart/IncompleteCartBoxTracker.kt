/*
 * Declares the show, click and close tracking calls for the incomplete-cart box, each taking a
 * cart id, plus the places it appears.
 */
package pl.ixdavia.lokalnie.tracker.analytics.cart

interface IncompleteCartBoxTracker {

    fun trackShowIncompleteCartBox(cartId: String)

    fun trackClickIncompleteCartBox(cartId: String)

    fun trackCloseIncompleteCartBox(cartId: String)

    enum class IncompleteCartBoxEntryPoint(val value: String) {
        HOME("home"),
        MORE("more"),
    }
}
