/*
 * Renders one delivery option as a selectable row with an editable price field, then an optional
 * error line and detail lines for smart price, parcel dimensions, distance and description.
 * DeliveryItem never changes the item it receives. A selection toggle or an accepted price is
 * reported through onDeliveryOptionChanges as a copy of the item, so the caller must pass the
 * updated item back for the checkbox and details to change. Only the price text is held locally,
 * in remembered state, so the field shows exactly what was typed, such as "12,", while the caller
 * gets the parsed BigDecimal.
 */
package app.drararix

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.R
import app.conditions.DraraRixResponse
import app.delivery.DeliveryMethodItem
import app.promotions.ui.renderLines as DescriptionLines
import app.ui.colors.darkGrey
import app.ui.colors.highlightText
import app.ui.colors.simpleText
import app.ui.dimens.spacing
import app.ui.text.CurrencyFormatter
import app.ui.textfield.GContinuousFullTextField
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * Shows at most two fraction digits and drops trailing zeros, so a weight of 2.50 prints as "2.5"
 * and 3.0 as "3".
 */
private val weightDecimalFormat = DecimalFormat("#.##")

// prices at or above this value are rejected while typing
private val maxPriceValue = 1000.0.toBigDecimal()

/**
 * Used for kilometers with one fraction digit, so 1234 meters becomes 1.234 and prints as "1.2".
 */
private val distanceFormat = DecimalFormat("#.#")

@Composable
fun DeliveryItem(
    item: DeliveryMethodItem,
    onDeliveryOptionChanges: (DeliveryMethodItem) -> Unit,
    onUrlClick: (String) -> Unit,
) {
    // remember has no key, so the text is taken from item.currentPrice only on first composition.
    // A later price change coming from the caller does not replace what the field shows.
    val priceState = remember { mutableStateOf(TextFieldValue(item.currentPrice.toString())) }

    Row(
        modifier = Modifier
            .clickable {
                // The row click and the checkbox send the same toggled copy. The checkmark itself
                // only flips once the caller recomposes with the new item.
                onDeliveryOptionChanges(
                    item.copy(selected = !item.selected),
                )
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(
            checked = item.selected,
            onCheckedChange = {
                onDeliveryOptionChanges(
                    item.copy(selected = !item.selected),
                )
            },
        )
        Text(
            text = item.title,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            style = MaterialTheme.typography.body2,
        )
        Box(
            modifier = Modifier
                .padding(horizontal = spacing.medium, vertical = spacing.normal)
                .width(86.dp),
        ) {
            GContinuousFullTextField(
                value = priceState.value,
                valueChanges = {
                    val onlyDotSeparator = it.text.replace(oldChar = ',', newChar = '.')
                    val validPrice = when {
                        onlyDotSeparator.isEmpty() -> BigDecimal.ZERO
                        else -> onlyDotSeparator.toBigDecimalOrNull()
                            ?.takeIf { it < maxPriceValue }
                    }
                    validPrice?.let { enableValidPrice ->
                        priceState.value = it
                        onDeliveryOptionChanges(
                            item.copy(currentPrice = enableValidPrice),
                        )
                    }
                },
                isError = item.errorMessage != null,
                singleLine = true,
                maxLines = 1,
                textStyle = MaterialTheme.typography.body2,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                height = 28.dp,
            )
            // Box stacks its children, so this label is drawn over the end of the 86.dp price
            // field rather than beside it.
            Text(
                text = stringResource(id = R.string.delivery_edit_price_label),
                modifier = Modifier
                    .padding(end = spacing.medium)
                    .align(Alignment.CenterEnd),
            )
        }
    }
    // Copying the message into a local val lets the null check smart-cast it to a non-null String
    // for Text.
    val info = item.errorMessage
    if (info != null && item.selected) {
        Text(
            text = info,
            modifier = Modifier
                .padding(horizontal = spacing.medium, vertical = spacing.small),
            style = MaterialTheme.typography.caption,
            color = MaterialTheme.colors.error,
        )
    }
    Column(
        modifier = Modifier
            .padding(horizontal = spacing.medium),
    ) {
        // The smart delivery price line appears only when the item reports both support and
        // permission.
        if (item.isSmartSupported) {
            if (item.isSmartAllowed) {
                PriceText(item.smartDeliveryPrice)
            }
        }
        // run executes only for a non-null value, and inside it this is that non-null value. The
        // same holds for the distance below.
        item.parcelDimensions?.run {
            WeightText(this)
        }
        item.distanceInMeters?.run {
            DistanceText(this)
        }
        if (item.description.isNotEmpty()) {
            // DescriptionLines is the import alias of renderLines, and it receives the caller's
            // URL handler unchanged.
            DescriptionLines(
                modifier = Modifier.padding(top = spacing.normal),
                lines = item.description,
                onUrlClick = onUrlClick,
            )
        }
    }
}

@Composable
fun DistanceText(distance: Int) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_distance),
            modifier = Modifier
                .size(12.dp)
                .align(Alignment.CenterVertically),
            contentDescription = null,
            tint = MaterialTheme.colors.darkGrey,
        )
        val distanceValue = distance.toDouble()
        // below 1000 the value is shown in meters, otherwise in kilometers
        val (textRes, formattedDistance) = when {
            // The meters branch passes the raw Int, while the kilometers branch passes a formatted
            // String. For example, 850 gives 850 with the meter string, and 1500 gives "1.5" with
            // the kilometer string.
            distanceValue < 1000.0 -> R.string.delivery_distance_m to distance
            else -> R.string.delivery_distance_km to distanceFormat.format(distanceValue / 1000.0)
        }
        Text(
            text = stringResource(id = textRes, formattedDistance),
            modifier = Modifier
                .padding(start = spacing.small),
            color = MaterialTheme.colors.simpleText,
            style = MaterialTheme.typography.caption,
        )
    }
}

@Composable
fun WeightText(parcelDimensions: DraraRixResponse.ParcelDimensions) {
    // The four arguments fill the delivery_dimensions placeholders in this order: width, height,
    // depth, then the weight formatted to two decimals.
    Text(
        text = stringResource(
            id = R.string.delivery_dimensions,
            parcelDimensions.width,
            parcelDimensions.height,
            parcelDimensions.depth,
            weightDecimalFormat.format(parcelDimensions.maxWeight),
        ),
        color = MaterialTheme.colors.simpleText,
        style = MaterialTheme.typography.caption,
    )
}

@Composable
fun PriceText(price: BigDecimal) {
    Row(
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            text = stringResource(id = R.string.subtitle_price),
            modifier = Modifier
                .alignByBaseline()
                .padding(end = spacing.small),
            style = MaterialTheme.typography.caption,
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_turn_arrow),
            contentDescription = null,
            modifier = Modifier.alignByBaseline(),
            tint = Color.Green,
        )
        // The weighted spacer takes all free width, pushing the price to the row's end. The label,
        // icon and price share a baseline through alignByBaseline.
        Spacer(modifier = Modifier.weight(1f))
        // The amount is formatted with minor currency units using the current Context, then
        // converted to a plain String for Text.
        Text(
            text = CurrencyFormatter.format(
                price,
                CurrencyFormatter.FormatStyle.WithMinorParts(LocalContext.current),
            ).toString(),
            modifier = Modifier
                .alignByBaseline()
                .padding(end = spacing.normal),
            color = MaterialTheme.colors.highlightText,
            style = MaterialTheme.typography.subtitle1,
        )
    }
}
