package chat.conversation.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * A composable lambda that calls BuyNowFooter with the captured enabled flag, text and three
 * callbacks, plus the given composer. It passes changedFlags with bit 1 set, through
 * updateChangedFlags, and ignores the incoming Int.
 */
class ChatInputBarContent(
    private val enabled: Boolean,
    private val text: String,
    private val onTextChange: (String) -> Unit,
    private val onSend: () -> Unit,
    private val onCancel: () -> Unit,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        BuyNowFooter(
            enabled,
            text,
            onTextChange,
            onSend,
            onCancel,
            composer,
            updateChangedFlags(changedFlags or 1),
        )
    }
}
