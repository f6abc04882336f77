/*
 * Composable factory that returns a remembered responder node built on a view-based default
 * requester, reassigning the current responder on every recomposition.
 */
package ui.bringintoview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class BringIntoViewRequesterSetter(
    private val responder: BringIntoViewResponder
) {
    @Composable
    operator fun invoke(): BringIntoViewResponderNode {
        val defaultRequester = rememberViewBringIntoViewRequester()
        val node = remember(defaultRequester) { BringIntoViewResponderNode(defaultRequester) }
        node.responder = responder
        return node
    }
}
