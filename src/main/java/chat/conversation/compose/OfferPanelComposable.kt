/*
 * Composable content lambda that draws BuyNowScreenKt.OfferPriceField with label and the buy-now
 * prices in model, passing onClick, which receives a TextFieldValue.
 */
package chat.conversation.compose

import app.chat.model.BuyNowPrices
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue

@Suppress("unused")
class OfferPanelComposable(
    val label: String,
    val model: BuyNowPrices,
    val onClick: (TextFieldValue) -> Unit,
    val changed: Int
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        BuyNowScreenKt.OfferPriceField(label, model, onClick)
    }
}
