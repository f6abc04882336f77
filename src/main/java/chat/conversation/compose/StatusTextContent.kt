/*
 * Shows the onlineString resource as body2 text, using the hint colour when enabled and the
 * disabled colour otherwise; ChatTextField uses it as the field's placeholder.
 */
package chat.conversation.compose

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.common.resolveString
import pl.ixdavia.android.lokalnie.R
import theme.disabledColor
import theme.hintColor

@Composable
internal fun StatusTextContent(enabled: Boolean) {
  Text(
    text = resolveString(R.string.onlineString),
    color =
      if (enabled) hintColor(MaterialTheme.colors)
      else disabledColor(MaterialTheme.colors),
    style = MaterialTheme.typography.body2
  )
}
