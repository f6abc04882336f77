package chat.conversation.compose

import androidx.compose.runtime.Composable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import pl.ixdavia.android.lokalnie.chatv2.conversation.presentation.compose.model.messages.MessageType

/**
 * All four corners use the same 8dp radius.
 */
val messageCornerShape = RoundedCornerShape(8.dp, 8.dp, 8.dp, 8.dp)

/**
 * Starts with one to three digits, for example "7" or "125", then an optional comma or dot and
 * up to two digits of grosze.
 */
val numberPattern = Regex("\\d{1,3}[,\\.]?(\\d{1,2})?")

@Composable
fun MessageType.alignmentFor(): Alignment.Horizontal = when (this) {
  MessageType.SENT -> Alignment.End
  MessageType.RECEIVED -> Alignment.Start
}

@Composable
fun MessageType.cornerShapeFor(): RoundedCornerShape = when (this) {
  // The square 0dp corner is bottom-end for sent and bottom-start for received. This matches the
  // side each bubble aligns to.
  MessageType.SENT -> RoundedCornerShape(16.dp, 16.dp, 0.dp, 16.dp)
  MessageType.RECEIVED -> RoundedCornerShape(16.dp, 16.dp, 16.dp, 0.dp)
}

@Composable
fun MessageType.spacingFor(): Int = when (this) {
  // This returns a plain Int, not a Dp.
  MessageType.SENT -> 6
  MessageType.RECEIVED -> 5
}
