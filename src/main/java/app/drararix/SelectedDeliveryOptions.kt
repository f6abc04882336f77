/*
 * Draws a clickable summary card for the delivery methods already chosen: a title row followed by
 * one line per selected item, with a trailing arrow. The card's background and border colors come
 * from helpers fed only whether the selection list is non-empty, so an empty selection and a
 * filled one look different. Tapping anywhere in the card calls the supplied callback.
 * DeliveryOptionItem renders each selected line as the item title with its formatted current
 * price.
 */
package app.drararix

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.delivery.DeliveryMethodItem
import app.drawable.R
import app.ui.components.AppCard
import app.ui.modifier.appCardStyle
import app.ui.text.PriceFormatter
import app.ui.theme.AppTheme
import app.ui.theme.cardBackgroundColor
import app.ui.theme.cardBorderColor
import app.ui.theme.iconColor
import app.ui.theme.secondaryIconColor
import app.ui.theme.textColor

@Composable
fun SelectedDeliveryOptions(
    title: String,
    selectedDeliveryOptions: List<DeliveryMethodItem>,
    nonFacilitatedDeliveryOptionsClick: () -> Unit
) {
    // Padding comes before clickable in the chain, so the horizontal padding strip lies outside
    // the tappable area.
    AppCard(
        modifier = Modifier
            .fillMaxWidth()
            .appCardStyle()
            .padding(horizontal = AppTheme.spacing.extraLarge)
            .clickable { nonFacilitatedDeliveryOptionsClick.invoke() },
        elevation = 0.dp,
        backgroundColor = cardBackgroundColor(selectedDeliveryOptions.isNotEmpty()),
        border = BorderStroke(
            AppTheme.dimensions.borderWidth,
            cardBorderColor(selectedDeliveryOptions.isNotEmpty())
        )
    ) {
        Row(
            Modifier.padding(AppTheme.spacing.extraLarge),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives this column all width the arrow icon doesn't need, keeping the arrow
            // at the far end.
            Column(Modifier.weight(1f)) {
                Row {
                    Image(
                        painter = painterResource(R.drawable.ic_arrow_down),
                        contentDescription = null,
                        modifier = Modifier.padding(end = AppTheme.spacing.medium),
                        colorFilter = ColorFilter.tint(MaterialTheme.colors.iconColor)
                    )
                    Text(
                        text = title
                    )
                }

                // With an empty list only the title row shows; each selected item adds one line
                // below it in list order.
                selectedDeliveryOptions.forEach { item ->
                    DeliveryOptionItem(item = item)
                }
            }
            Icon(
                imageVector = Icons.Filled.KeyboardArrowRight,
                contentDescription = null,
                tint = MaterialTheme.colors.iconColor
            )
        }
    }
}

@Composable
fun DeliveryOptionItem(item: DeliveryMethodItem) {
    Row(Modifier.padding(top = AppTheme.spacing.small), verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(R.drawable.ic_delivery),
            contentDescription = null,
            modifier = Modifier.padding(end = AppTheme.spacing.medium),
            tint = MaterialTheme.colors.secondaryIconColor
        )
        // For a title "Courier" and a formatter result "5.00", this shows "Courier (5.00)"; the
        // price text is whatever PriceFormatter.format returns.
        Text(
            text = "${item.title} (${PriceFormatter.format(item.currentPrice)})",
            style = MaterialTheme.typography.caption,
            color = MaterialTheme.colors.textColor
        )
    }
}
