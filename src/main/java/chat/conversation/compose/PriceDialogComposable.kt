/*
 * Composable content lambda that renders the delivery conditions in model within state through
 * DeliveryConditionsUi.renderConditionsContent. It passes onConfirm, which takes a delivery option
 * and a price.
 */
package chat.conversation.compose

import androidx.compose.runtime.Composable
import app.chat.model.ConditionsOfDelivery
import app.chat.model.DeliveryOption2
import compose.layout.ContentScope
import java.math.BigDecimal

@Suppress("unused")
class PriceDialogComposable(
    val state: ContentScope,
    val model: ConditionsOfDelivery,
    val onConfirm: (DeliveryOption2, BigDecimal) -> Unit,
    val changed: Int
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        DeliveryConditionsUi.renderConditionsContent(state, model, onConfirm)
    }
}
