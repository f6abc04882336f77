/*
 * Must run inside a Row, because Modifier.align(Alignment.CenterVertically) is available only in
 * RowScope. The image comes from d_2.a().
 */
package chat.conversation.compose

import M.d_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import palette.iconTint

/**
 * Ikona wyśrodkowana w pionie, w kolorze z motywu.
 */
@Composable
fun RowScope.ConversationDividerContent(): Unit {
    // A null contentDescription keeps the icon out of accessibility announcements.
    Icon(
        imageVector = d_2.a(),
        contentDescription = null,
        tint = MaterialTheme.colors.iconTint,
        modifier = Modifier.align(Alignment.CenterVertically),
    )
}
