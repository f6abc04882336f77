/*
 * Captures every argument of one ConversationStateContent call so the composer can run it again
 * later: invoke passes the stored state, the twelve callbacks and two bit-spread flag words back
 * into that function, along with the composer it is given.
 */
package chat.conversation.compose

import app.chat.model.DeliveryOption2
import app.chat.model.OfferActionRequest
import app.chat.model.OfferActionsData
import app.common.spreadBits
import chat.conversation.messages.ConversationAction2
import java.math.BigDecimal
import kotlin.jvm.internal.Lambda
import scope.Composer

// Recomposes ConversationStateContent with the captured arguments.
class ContentInvoker(
    val state: ConversationAction2,
    val onPrimaryClick: Function0<Unit>,
    val onSecondaryClick: Function0<Unit>,
    val onTextChanged: Function1<String, Unit>,
    val onTextSubmitted: Function1<String, Unit>,
    val onPriceChanged: Function1<BigDecimal, Unit>,
    val onMaxPriceChanged: Function1<BigDecimal, Unit>,
    val onRangeChanged: Function2<DeliveryOption2, BigDecimal, Unit>,
    val onOptionSelected: Function1<OfferActionsData, Unit>,
    val onItemSelected: Function1<OfferActionRequest, Unit>,
    val onClear: Function0<Unit>,
    val onQueryChanged: Function1<String, Unit>,
    val onDismiss: Function0<Unit>,
    val flags: Int,
    val requestCode: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * The force argument is not read; only the captured fields drive the call.
     */
    override fun invoke(composer: Composer, force: Int) {
        // Bit 0 of flags is always set before spreading, so flags 0 becomes 1.
        val changed = spreadBits(flags or 1)
        // requestCode is spread as it is, with no bit forced.
        val default = spreadBits(requestCode)
        ConversationStateContent(
            state,
            onPrimaryClick,
            onSecondaryClick,
            onTextChanged,
            onTextSubmitted,
            onPriceChanged,
            onMaxPriceChanged,
            onRangeChanged,
            onOptionSelected,
            onItemSelected,
            onClear,
            onQueryChanged,
            onDismiss,
            composer,
            changed,
            default
        )
    }
}
