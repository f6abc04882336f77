/*
 * Draws a delivery-conditions sheet in Compose: a title row with a close button, the cart's offers
 * (folded to three until expanded), then a form where the user picks a delivery option and types a
 * price. renderConditionsSheet hosts renderConditionsContent, which keeps the selected option, the
 * price text and the picker's visibility as remembered state. Tapping the header field opens
 * DeliveryOptionPicker, and a pick replaces both the option and the price text. The typed text is
 * parsed again on each recomposition and checked against zero and the option's maximum; only a
 * valid pair reaches the caller's setter, after which the sheet closes.
 */
package chat.conversation.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import app.chat.model.ChatOffer
import app.chat.model.ConditionsOfDelivery
import app.chat.model.DeliveryOption2
import app.dialog.Divider
import app.dialog.rememberDialogState
import app.state4.StateAccess
import app.ui.text.CurrencyFormatter
import app.dialog.DialogState
import androidx.compose.ui.window.Dialog
import androidx.compose.material.Surface
import java.text.DecimalFormat
import java.text.ParsePosition
import androidx.compose.material.TextField
import dimens.button
import dimens.textButton
import price.format
import ui.palette.ColorPalette
import java.math.BigDecimal

/**
 * Lower bound for the confirm check; the comparisons use compareTo, so the scale of this value
 * does not affect the result.
 */
val Zero: BigDecimal = BigDecimal(0.0)

/** A typed amount in the device's number format; null when the text holds no number. */
private fun parseAmount(text: String): BigDecimal? =
    (DecimalFormat.getNumberInstance() as DecimalFormat).apply { isParseBigDecimal = true }
        .parse(text.trim(), ParsePosition(0)) as BigDecimal?

/**
 * The list of delivery options the header opens: tapping one hands it to onPicked and closes the
 * list.
 */
@Composable
private fun DeliveryOptionPicker(dialogState: DialogState, options: List<DeliveryOption2>, onPicked: (DeliveryOption2) -> Unit) {
    // Dismissing only flips the shared flag; the picker disappears because renderConditionsContent
    // composes it only while isVisible is true.
    Dialog(onDismissRequest = { dialogState.isVisible = false }) {
        Surface {
            Column {
                options.forEach { option ->
                    Text(
                        text = option.title,
                        modifier = Modifier.fillMaxWidth().clickable {
                            // The pick is delivered before the flag is cleared, so the caller's
                            // state update and the hiding happen in the same click.
                            onPicked(option)
                            dialogState.isVisible = false
                        }.padding(StateAccess.resolve().large)
                    )
                }
            }
        }
    }
}

@Composable
fun renderNoticeText(offer: DeliveryOption2?, cfg: ConditionsOfDelivery) {
    // No option selected means no notice at all, whatever texts cfg holds.
    val converted: String? = when (offer) {
        null -> null
        else -> {
            var text = cfg.smartDeliveryOptionText
            // The smart text is kept when the option can use smart delivery. Otherwise the
            // non-smart text replaces it if present; if the option cannot use smart delivery and
            // the non-smart text is null, the smart text is still shown.
            if (text == null || !offer.canUseSmartDelivery()) {
                val nonSmartText = cfg.nonSmartDeliveryOptionText
                if (nonSmartText != null && !offer.canUseSmartDelivery()) {
                    text = nonSmartText
                }
            }
            text
        }
    }

    when {
        // A null result draws nothing, so the header below moves up with no empty gap.
        converted != null -> Text(
            text = converted,
            modifier = Modifier.padding(top = StateAccess.resolve().medium),
            style = MaterialTheme.typography.caption
        )
        else -> {}
    }
}

@Composable
fun renderHeaderWithAction(option: DeliveryOption2?, close: () -> Unit) {
    Box {
        // With no option selected, the field shows a fallback string resource instead of a title.
        val title = option?.title ?: stringResource(2131951726)
        // The field ignores edits, because onValueChange discards every new value; it only
        // displays the current title.
        TextField(
            modifier = Modifier.fillMaxWidth().padding(top = StateAccess.resolve().large),
            value = TextFieldValue(title),
            onValueChange = {},
            label = {},
            trailingIcon = { Icon(Icons.Filled.ArrowDropDown, contentDescription = null) }
        )
        // Invisible overlay on top of the field that takes the clicks
        Box(modifier = Modifier.matchParentSize().alpha(0f).clickable(onClick = close))
    }
}

/**
 * Shows the smart-delivery price row for one option; the caller draws it only when the option can
 * use smart delivery.
 */
@Composable
fun renderPriceInfo(option: DeliveryOption2) {
    // Without a smart-delivery price the whole row is skipped, even when the caller asked for it.
    if (option.smartDeliveryPriceCents != null) {
        Row(modifier = Modifier.padding(top = StateAccess.resolve().small)) {
            // The label, icon and price all use alignByBaseline so they share one text baseline.
            Text(
                text = stringResource(2131951730),
                modifier = Modifier.alignByBaseline().padding(end = StateAccess.resolve().small),
                style = MaterialTheme.typography.caption
            )
            Icon(
                painter = painterResource(2131231008),
                contentDescription = null,
                modifier = Modifier.alignByBaseline(),
                tint = Color.Unspecified
            )
            // The weighted spacer takes all free width, pushing the price to the row's end edge.
            Spacer(Modifier.weight(1f))
            val ctx = LocalContext.current
            // The price is formatted with the current Android context from LocalContext.
            val formatted = CurrencyFormatter.format(
                option.smartDeliveryPriceCents,
                CurrencyFormatter.FormatStyle.WithNoZeroMinorParts(ctx)
            )
            val text = formatted.toString()
            Text(
                text = text,
                modifier = Modifier.alignByBaseline(),
                color = ColorPalette.priceHighlight,
                style = MaterialTheme.typography.subtitle1
            )
        }
    }
}

/**
 * The outer sheet: a fixed title row, then a scrolling body with the cart offers and the delivery
 * form.
 */
@Composable
fun renderConditionsSheet(
    conditionsOfDelivery: ConditionsOfDelivery,
    setConditionsOfDelivery: (DeliveryOption2, BigDecimal) -> Unit,
    close: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(horizontal = StateAccess.resolve().large)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(2131951734),
                    modifier = Modifier.padding(
                        top = StateAccess.resolve().large,
                        bottom = StateAccess.resolve().large
                    ),
                    style = MaterialTheme.typography.h6
                )
                Spacer(Modifier.weight(1f))
                IconButton(onClick = close) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            }
            Divider()
            // Only this inner column scrolls, so the title row and close button stay in place.
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                Text(
                    text = conditionsOfDelivery.title,
                    modifier = Modifier.padding(
                        top = StateAccess.resolve().large,
                        bottom = StateAccess.resolve().large
                    ),
                    style = MaterialTheme.typography.subtitle1
                )
                renderExpandableItems(conditionsOfDelivery.cart.offers)
                Spacer(Modifier.height(StateAccess.resolve().large))
                // On confirm, the choice is passed to the setter first and the sheet is closed
                // after it.
                renderConditionsContent(conditionsOfDelivery) { option, price ->
                    setConditionsOfDelivery(option, price)
                    close()
                }
            }
        }
    }
}

/**
 * Holds the form state and decides whether confirming is allowed; the lambda receives the option
 * and the parsed amount only when both are non-null.
 */
@Composable
fun ColumnScope.renderConditionsContent(cfg: ConditionsOfDelivery, call: (DeliveryOption2, BigDecimal) -> Unit) {
    // Controls whether the option picker is composed; the header sets it to true and the picker
    // sets it back to false.
    val dialogState = rememberDialogState()
    // remember has no key, so the preferred option is read once; a later cfg with another
    // preference does not reset the selection.
    val selected = remember { mutableStateOf(cfg.preferredDeliveryOption) }
    Divider()
    renderNoticeText(selected.value, cfg)
    renderHeaderWithAction(selected.value) { dialogState.isVisible = true }
    // The initial text is taken from the first selected option's suggested price, or left empty
    // when there is none; after that, only typing or a pick changes it.
    val text = remember {
        val initial = selected.value?.suggestedPriceCents?.format()
        mutableStateOf(TextFieldValue(initial ?: ""))
    }
    // readOnly is true only when canEditPrice is exactly false; with no option selected, null ==
    // false is false, so the field stays editable.
    TextField(
        modifier = Modifier.fillMaxWidth().padding(top = StateAccess.resolve().large),
        value = text.value,
        onValueChange = { text.value = it },
        readOnly = selected.value?.canEditPrice == false,
        textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.End),
        label = {},
        trailingIcon = {}
    )
    // The amount is parsed again on every recomposition; unparsable or empty text gives null,
    // which hides the error and disables the button.
    val price = parseAmount(text.value.text)
    val option = selected.value
    val maxPrice = option?.maxPriceCents
    // The error appears only when both the amount and the maximum are known and the amount is
    // strictly above it; an amount equal to the maximum shows no error.
    if (price != null && maxPrice != null && price > maxPrice) {
        Text(
            text = option?.maxPriceExceededErrorMessage.toString(),
            modifier = Modifier.padding(top = StateAccess.resolve().small),
            color = MaterialTheme.colors.error,
            style = MaterialTheme.typography.caption
        )
    }
    if (option != null) {
        Text(
            text = stringResource(2131951732),
            modifier = Modifier.padding(top = StateAccess.resolve().small).align(Alignment.End),
            style = MaterialTheme.typography.caption
        )
    }
    if (option != null && option.canUseSmartDelivery()) {
        renderPriceInfo(option)
    }
    // Example: "0" parses to 0, which is not above Zero, so confirming is disabled; "" gives null
    // and is disabled too; a value over the maximum fails the last check.
    val isValid = { price != null && price > Zero && option != null && price <= option.maxPriceCents }
    button(
        text = stringResource(2131951733),
        modifier = Modifier
            .padding(top = StateAccess.resolve().large, bottom = StateAccess.resolve().large)
            .align(Alignment.CenterHorizontally),
        enabled = isValid() && option != null,
        onClick = {
            if (option != null && price != null) {
                call(option, price)
            }
        }
    )
    // All sections are flattened into one list in section order; remember has no key, so this list
    // is built once for the lifetime of this composable.
    val options = remember { cfg.deliveryOptions.deliveryOptionsSections.flatMap { it.deliveryOptions } }
    if (dialogState.isVisible) {
        DeliveryOptionPicker(dialogState, options) { picked ->
            selected.value = picked
            // The field is reset to the picked option's suggested price, so the entered amount
            // always belongs to the current option.
            text.value = TextFieldValue(picked.suggestedPriceCents.format())
        }
    }
}

/**
 * Lists the cart offers, showing at most three until the user expands the list.
 */
@Composable
fun renderExpandableItems(items: List<ChatOffer>) {
    // The expanded flag is remembered, so it survives recomposition; it starts folded each time
    // this composable enters the composition.
    val expanded = remember { mutableStateOf(false) }
    // Example: five offers show the first three plus the expand button; once expanded, all five
    // show with the collapse button. Three or fewer offers always show in full with no button.
    if (items.size > 3) {
        if (!expanded.value) {
            items.take(3).forEach { offer ->
                OfferItem(offer)
            }
            textButton(
                text = stringResource(2131951736),
                action = { expanded.value = true }
            )
        } else {
            items.forEach { offer ->
                OfferItem(offer)
            }
            textButton(
                text = stringResource(2131951735),
                action = { expanded.value = false }
            )
        }
    } else {
        items.forEach { offer ->
            OfferItem(offer)
        }
    }
}
