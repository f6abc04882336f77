/*
 * Function1 with two behaviours picked by kind, casting target and source per kind. Kind 0 stores
 * a picked delivery option and fills a price field. Any other kind maps p1 through source and
 * posts the result into a MediatorLiveData.
 */
package chat.conversation.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MediatorLiveData
import app.chat.model.DeliveryOption2
import pricing.PriceFormatter

@Suppress("unused")
class StateUpdateLambda(val kind: Int, val target: Any?, val source: Any?) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as DeliveryOption2
                target as MutableState<DeliveryOption2>
                target.value = p1
                source as MutableState<TextFieldValue>
                // The field's previous text is replaced with the option's suggestedPriceCents
                // formatted by PriceFormatter.
                source.value = TextFieldValue(text = PriceFormatter.format(p1.suggestedPriceCents))
            }
            else -> (target as MediatorLiveData<Any?>).value = (source as Function1<Any?, Any?>).invoke(p1)
        }
        // Both branches return Unit, whatever the mapper produced.
        return Unit
    }
}
