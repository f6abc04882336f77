/*
 * Draws a loading placeholder for one chat message: a block sized by the item, then a fixed 52 by
 * 16 dp strip at 64% opacity. Both sit at the end edge for SENT items and at the start edge for
 * any other type.
 */
package chat.conversation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import chat.conversation.messages.ChatMessage
import app.theme.spacing
import palette.skeleton
import pl.ixdavia.android.lokalnie.chatv2.conversation.presentation.compose.model.messages.MessageType

/**
 * Width and height are read as dp, so a 200 by 40 item gives a 200 dp by 40 dp block. Its bottom
 * padding lies outside the coloured area and parts it from the strip.
 */
@Composable
fun MessageItem(
    item: ChatMessage.MessageSize,
) {
    // fillMaxWidth lets End alignment reach the far edge. Each Spacer's align overrides the Start
    // default.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        // Skeleton bubble sized like the message, aligned to its side
        Spacer(
            modifier = Modifier
                .padding(bottom = spacing().small)
                .width(item.width.dp)
                .height(item.height.dp)
                .align(if (item.type == MessageType.SENT) Alignment.End else Alignment.Start)
                .background(MaterialTheme.colors.skeleton)
        )

        // Smaller, lighter skeleton line below the bubble
        Spacer(
            modifier = Modifier
                .width(52.dp)
                .height(16.dp)
                .align(if (item.type == MessageType.SENT) Alignment.End else Alignment.Start)
                .background(MaterialTheme.colors.skeleton.copy(alpha = 0.64f))
        )
    }
}
