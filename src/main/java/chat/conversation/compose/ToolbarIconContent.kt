/*
 * Draws the icn_chat_archive drawable without a content description, tinted with the icon colour
 * when enabled and the disabled colour otherwise; ImageButton uses it as its content.
 */
package chat.conversation.compose

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import pl.ixdavia.android.lokalnie.R
import theme.disabledColor
import theme.iconColor

@Composable
internal fun ToolbarIconContent(
  enabled: Boolean
) {
  Icon(
    painter = painterResource(id = R.drawable.icn_chat_archive),
    contentDescription = null,
    tint = if (enabled) iconColor(MaterialTheme.colors) else disabledColor(MaterialTheme.colors),
  )
}
