/*
 * Renders a panel for entering a new price and a dialog for confirming one. ChangePrice keeps the
 * typed text in local Compose state and passes each edit through numberPattern. It parses the text
 * with parsePrice and enables the submit button only for a value from ONE up to, but below, the
 * PriceAction's current price. On click it calls close and then hands the parsed BigDecimal to
 * submitPrice. ConfirmPriceDialog picks its title, body and confirm label from
 * dialogState.isVisible, runs the matching callback on either button, then sets isVisible to
 * false.
 */
package chat.conversation.compose

import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.common.brand70
import app.common.secondaryText
import androidx.compose.ui.window.Dialog
import app.dialog.DialogCard
import app.dialog.DialogState
import androidx.compose.material.Divider
import app.dialog.rememberDialogState
import app.state4.StateAccess
import app.ui.text.PriceFormatter
import pl.ixdavia.android.lokalnie.R
import androidx.compose.material.TextField
import dimens.button as PrimaryButton
import java.math.BigDecimal

/**
 * Lower bound for an accepted price. The >= test in ChangePrice compares by value, so exactly 1
 * passes and 0.99 does not.
 */
val ONE = BigDecimal(1.0)

/** The margin steps this file reads as dimensions().spacing. */
@Composable
private fun dimensions() = StateAccess.resolve()

/** A typed price, with a comma or a dot before the grosze; null when it is no number. */
private fun String.parsePrice(): BigDecimal? = replace(',', '.').toBigDecimalOrNull()

@Composable
internal fun ChangePrice(
    changePriceType: PriceAction,
    submitPrice: (BigDecimal) -> Unit,
    close: () -> Unit
) {
    // Holds the text together with its selection. remember keeps it across recompositions, and it
    // starts empty so the placeholder shows.
    var priceState by remember { mutableStateOf(TextFieldValue()) }

    Column(
        modifier = Modifier
            .padding(
                start = dimensions().spacing,
                end = dimensions().spacing,
                bottom = dimensions().spacing
            )
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // This when has no else branch, so each PriceAction subtype needs its own string here
            // and in the two other when blocks below.
            Text(
                text = when (changePriceType) {
                    is PriceAction.UpdatePrice -> stringResource(R.string.update_item_price)
                    is PriceAction.ProposePrice -> stringResource(R.string.offers_send_new_offer)
                },
                modifier = Modifier.padding(top = dimensions().spacing, bottom = dimensions().spacing),
                style = MaterialTheme.typography.h6
            )
            // The weighted spacer takes the free width, pushing the close button to the row's end.
            Spacer(Modifier.weight(1f))
            IconButton(onClick = close) {
                Icon(
                    Icons.Default.Close,
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    tint = MaterialTheme.colors.secondaryText
                )
            }
        }
        Divider(modifier = Modifier.padding(bottom = dimensions().spacing))
        Text(
            text = when (changePriceType) {
                is PriceAction.UpdatePrice -> stringResource(R.string.update_item_price_description)
                is PriceAction.ProposePrice -> stringResource(R.string.offers_send_new_offer_description)
            },
            color = MaterialTheme.colors.secondaryText
        )
        // Remembered so the same requester stays bound to the field below, which lets the effect
        // at the end of the Box focus it.
        val focusState = remember { FocusRequester() }
        // Max intrinsic width sizes the box to the field. The currency label is then drawn over
        // the field's right end rather than beside it.
        Box(
            modifier = Modifier
                .width(IntrinsicSize.Max)
                .padding(top = dimensions().spacing)
        ) {
            TextField(
                modifier = Modifier.focusRequester(focusState).fillMaxWidth(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                value = priceState,
                // Only input matching the price pattern, or an empty field, is accepted
                onValueChange = { newPrice: TextFieldValue ->
                    newPrice.let { newValue ->
                        val newPriceText = newValue.text
                        // An edit that fails both checks is dropped, so the previous text and
                        // cursor stay in place. The empty case lets the user clear the field
                        // completely.
                        if (numberPattern.matches(newPriceText) || TextUtils.isEmpty(newPriceText)) {
                            priceState = newValue
                        }
                    }
                },
                singleLine = true,
                maxLines = 1,
                placeholder = {
                    Text(
                        text = PriceFormatter.format(changePriceType.getCurrentPrice()),
                        color = MaterialTheme.colors.secondaryText,
                        style = MaterialTheme.typography.body2
                    )
                }
            )
            // Aligned CenterEnd inside the Box, so it sits on top of the field with end padding.
            Text(
                text = stringResource(R.string.chf),
                modifier = Modifier
                    .padding(end = dimensions().spacing)
                    .align(Alignment.CenterEnd)
            )

            // Keyed on Unit, so it runs once when the Box enters composition and opens the field
            // with focus. Later recompositions do not refocus it.
            LaunchedEffect(Unit) { focusState.requestFocus() }
        }

        // True only for a parsable price with ONE <= price < current price. For example, with a
        // current price of 50, "12,5" becomes 12.5 and enables the button. "0,5" (below ONE), "50"
        // (not below the current price) and an empty field (null, then false) keep it disabled.
        val buttonLabel = priceState.text.parsePrice()?.let { newPrice: BigDecimal ->
            newPrice >= ONE && newPrice < changePriceType.getCurrentPrice()
        } ?: false

        // The button is enabled only while the text parses, so requireNotNull in onClick holds for
        // that text. close runs before submitPrice, so the panel is dismissed before the new price
        // is passed on.
        PrimaryButton(
            text = when (changePriceType) {
                is PriceAction.UpdatePrice -> stringResource(R.string.button_cta_edit)
                is PriceAction.ProposePrice -> stringResource(R.string.button_cta_offer)
            },
            modifier = Modifier.padding(top = dimensions().spacing),
            enabled = buttonLabel,
            onClick = {
                close()
                submitPrice(requireNotNull(priceState.text.parsePrice()))
            }
        )
    }
}

@Composable
fun ConfirmPriceDialog(
    dialogState: DialogState = rememberDialogState(),
    currentPrice: String,
    newPrice: String,
    onConfirmClick: () -> Unit,
    onCorrectThePrice: () -> Unit
) {
    // A back press or outside tap only clears isVisible and calls neither callback.
    Dialog(onDismissRequest = { dialogState.isVisible = false }) {
        DialogCard {
            // The title, body and confirm label all branch on this one flag read from dialogState.
            val negotiate: Boolean = dialogState.isVisible
            val title = if (negotiate) {
                stringResource(id = R.string.make_offer_dialog_warning_buyer_updating_price_title)
            } else {
                stringResource(id = R.string.make_offer_dialog_warning_buyer_new_offer_title)
            }
            Text(text = title)

            Text(
                text = if (negotiate) {
                    // The updating-price message fills in both prices, while the other branch
                    // formats only newPrice.
                    stringResource(
                        id = R.string.make_offer_dialog_warning_buyer_updating_price_message,
                        currentPrice,
                        newPrice
                    )
                } else {
                    stringResource(
                        id = R.string.offers_enter_offer_body__price,
                        newPrice
                    )
                }
            )

            Row(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                // Each button runs its callback first and then hides the dialog.
                TextButton(
                    onClick = {
                        onCorrectThePrice()
                        dialogState.isVisible = false
                    }
                ) {
                    Text(
                        text = stringResource(id = R.string.chat_alert_need_payment_cancel),
                        color = MaterialTheme.colors.brand70,
                        fontWeight = FontWeight.W600
                    )
                }
                TextButton(
                    onClick = {
                        onConfirmClick()
                        dialogState.isVisible = false
                    }
                ) {
                    Text(
                        text = if (negotiate) {
                            stringResource(id = R.string.make_offer_dialog_warning_buyer_updating_price_go_ahead_button)
                        } else {
                            stringResource(id = R.string.make_offer_dialog_warning_buyer_new_offer_send_offer_button)
                        },
                        color = MaterialTheme.colors.brand70,
                        fontWeight = FontWeight.W600
                    )
                }
            }
        }
    }
}
