/*
 * Draws a chat offer as a row: a square, rounded, asynchronously loaded thumbnail, then a column
 * with the title, an optional plural quantity line and the price block from DiscountInfo.
 * DiscountInfo emits two rows. The first holds an optional reduction badge and a struck-through
 * initial price. The second holds the current price and an optional up-to-date icon. Percentages
 * pass through the shared priceFormat, while cent amounts pass through CurrencyFormatter with
 * minor parts. All spacing comes from the small and medium values of StateAccess.resolve().
 */
package chat.conversation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import app.chat.model.ChatOffer
import app.theme.AppTheme
import app.state4.StateAccess
import ui.text.toAnnotatedString
import pl.ixdavia.android.lokalnie.R
import app.ui.text.CurrencyFormatter
import chat.conversation.messages.OfferThumbnail
import coil.compose.AsyncImage
import ui.colors.textSecondary
import ui.palette.ColorPalette
import java.text.DecimalFormat

/**
 * The pattern keeps at most two fraction digits and drops trailing zeros, so 12.5 prints "12.5",
 * 30.0 prints "30" and 33.333 prints "33.33" (rounding is HALF_EVEN by default).
 */
val priceFormat: DecimalFormat = DecimalFormat("#.##")

@Composable
fun OfferItem(offerItem: ChatOffer, onClick: ((ChatOffer) -> Unit)? = null) {
    // The click handler is enabled only when onClick is non-null, so the same row serves both
    // read-only and tappable lists.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = StateAccess.resolve().medium)
            .clickable(enabled = onClick != null) { onClick?.invoke(offerItem) }
    ) {
        // Width and height both use OfferThumbnail.size, which keeps the image square; the error
        // drawable replaces it when loading fails.
        AsyncImage(
            model = offerItem.mainPhotoUrl,
            contentDescription = null,
            modifier = Modifier
                .width(OfferThumbnail.size)
                .height(OfferThumbnail.size)
                .clip(RoundedCornerShape(AppTheme.corners.medium)),
            error = painterResource(R.drawable.ic_offer_image_error)
        )
        Column(
            modifier = Modifier.padding(start = StateAccess.resolve().medium)
        ) {
            Text(text = offerItem.title, style = androidx.compose.material.MaterialTheme.typography.body2)
            // A quantity of 1 or less shows no line. For quantity 3, the value is passed twice:
            // once to pick the plural form and once as the format argument.
            if (offerItem.quantity > 1) {
                Text(
                    text = LocalContext.current.resources.getQuantityString(
                        R.plurals.offer_quantity,
                        offerItem.quantity,
                        offerItem.quantity
                    ),
                    modifier = Modifier.padding(top = StateAccess.resolve().small),
                    style = androidx.compose.material.MaterialTheme.typography.caption
                )
            }
            // ChatOffer carries no up-to-date flag (the chat query selects none), so the mark is not drawn.
            DiscountInfo(prices = offerItem.prices, isPriceUpToDate = false)
        }
    }
}

/**
 * The two Rows below have no container of their own, so the caller's layout arranges them; inside
 * OfferItem's Column they stack vertically.
 */
@Composable
fun DiscountInfo(
    prices: ChatOffer.Prices,
    isPriceUpToDate: Boolean
) {
    Row(
        modifier = Modifier.padding(top = StateAccess.resolve().small)
    ) {
        // The badge appears only for a non-null percentage; for example, 15.0 is formatted as "15"
        // before it goes into discount_percentage.
        if (prices.priceReductionPercentage != null) {
            Text(
                text = stringResource(
                    R.string.discount_percentage,
                    priceFormat.format(prices.priceReductionPercentage)
                ),
                modifier = Modifier
                    .background(ColorPalette.paletteColor4, RoundedCornerShape(AppTheme.corners.small))
                    .padding(horizontal = StateAccess.resolve().small),
                color = MaterialTheme.colors.secondary,
                style = androidx.compose.material.MaterialTheme.typography.subtitle2
            )
        }

        //Initial price if have discount
        prices.initialPriceCents?.let { price ->
            Text(
                text = CurrencyFormatter.format(
                    price,
                    CurrencyFormatter.FormatStyle.WithMinorParts(LocalContext.current)
                ).toAnnotatedString(),
                modifier = Modifier.padding(start = StateAccess.resolve().small),
                color = MaterialTheme.colors.textSecondary,
                textDecoration = TextDecoration.LineThrough,
                style = androidx.compose.material.MaterialTheme.typography.caption
            )
        }
    }
    // The current price is always shown, whether or not there is a discount.
    Row {
        Text(
            text = CurrencyFormatter.format(
                prices.priceCents,
                CurrencyFormatter.FormatStyle.WithMinorParts(LocalContext.current)
            ).toAnnotatedString(),
            modifier = Modifier.padding(top = StateAccess.resolve().small),
            style = androidx.compose.material.MaterialTheme.typography.h6
        )
        // Tint Color.Unspecified keeps the drawable's own colours; OfferItem always passes false
        // here.
        if (isPriceUpToDate) {
            Icon(
                painter = painterResource(R.drawable.ic_price_up_to_date),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = StateAccess.resolve().small, top = StateAccess.resolve().medium)
                    .width(IntrinsicSize.Max)
                    .align(Alignment.CenterVertically),
                tint = Color.Unspecified
            )
        }
    }
}
