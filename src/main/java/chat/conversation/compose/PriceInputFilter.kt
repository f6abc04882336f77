/*
 * Text field change handler that accepts an edit only when priceValidator approves its text or the
 * text is empty, then stores the value and notifies callback.
 */
package chat.conversation.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

@Suppress("unused")
class PriceInputFilter(val priceState: MutableState<TextFieldValue>, val callback: (TextFieldValue) -> Unit) : (TextFieldValue) -> Unit {
    override operator fun invoke(value: TextFieldValue) {
        val newPrice = checkNewPrice(value.text)
        // Empty text always passes, so the field can be cleared. A rejected edit leaves priceState
        // unchanged and callback is not called.
        if (newPrice || value.text.isEmpty()) {
            priceState.value = value
            callback.invoke(value)
        }
    }

    private fun checkNewPrice(value: String) = ListingOfferConditions.priceValidator.isValid(value)
}
