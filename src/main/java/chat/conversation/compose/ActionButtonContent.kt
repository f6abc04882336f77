/*
 * Calls ActionButton with the click handler, setting flag bit 0 to force recomposition.
 */
package chat.conversation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags

@Composable
fun ActionButtonContent(flags: Int, onClick: () -> Unit): Unit {
    ActionButton(onClick = onClick, changedFlags = updateChangedFlags(flags or 1))
}
