/*
 * Composable factory that makes a requester node backed by a view-based default requester and,
 * when the given requester is BringIntoViewRequesterImpl, keeps the node registered with it while
 * in composition.
 */
package ui.bringintoview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember

class BringIntoViewRequesterModifier(
    private val requester: RectBringIntoViewRequester
) {
    @Composable
    operator fun invoke(): BringIntoViewRequesterNode {
        val defaultRequester = rememberViewBringIntoViewRequester()
        // Recreated only when the default requester changes, so recompositions reuse the same
        // node.
        val node = remember(defaultRequester) { BringIntoViewRequesterNode(defaultRequester) }
        if (requester is BringIntoViewRequesterImpl) {
            // Registers the node with the requester while it is in the composition
            DisposableEffect(requester, node) {
                requester.requesters += node
                // Removing the node on dispose stops the list from holding nodes that left the
                // composition.
                onDispose { requester.requesters -= node }
            }
        }
        return node
    }

}
