package chat.conversation.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.dialog.TitleAndMessage

/**
 * A composable lambda that chooses what to render by kind. For kind 0 it calls DeliveryOptions
 * with first as a list and second as a String callback. For any other kind it calls
 * TitleAndMessage with first and second as strings. Both paths pass changedFlags with bit 1 set,
 * through updateChangedFlags.
 */
class DelegatingContent(
    private val first: Any,
    private val changedFlags: Int,
    private val kind: Int,
    private val second: Any,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        when (kind) {
            0 -> {
                val changed = updateChangedFlags(changedFlags or 1)
                chat.conversation.compose.DeliveryOptions(first as List<*>, second as (String) -> Unit, composer, changed)
            }

            else -> {
                val changed = updateChangedFlags(changedFlags or 1)
                TitleAndMessage(first as String, second as String, composer, changed)
            }
        }
    }
}
