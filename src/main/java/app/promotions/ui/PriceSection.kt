/*
 * Shows a price block as a column of up to two label and value rows. The first row holds the
 * current price, formatted with minor parts, and the second holds the previous price, formatted in
 * strikethrough style. Each row is drawn only when its value is non-null, so two nulls yield an
 * empty column. When highlighted is true every label and amount uses the highlight colour.
 * Otherwise the current row uses the text colour and the previous row the muted colour.
 */
package app.promotions.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.common.ColorUtils
import app.core.result.stringResource
import app.ui.text.CurrencyFormatter
import ui.text.toAnnotatedString
import java.math.BigDecimal

@Composable
fun renderPrice(
    modifier: Modifier = Modifier,
    price: BigDecimal?,
    previousPrice: BigDecimal?,
    highlighted: Boolean = false,
) {
    // The context is needed by the WithMinorParts format style, which the strikethrough style used
    // for the previous price does not take.
    val context = LocalContext.current
    val scheme = MaterialTheme.colors
    val styles = MaterialTheme.typography
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (price != null) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label takes the remaining width through weight(1f), which pushes the amount
                // to the end of the row.
                Text(
                    text = stringResource(2131951682),
                    modifier = Modifier.weight(1f),
                    color = if (highlighted) {
                        ColorUtils.highlightColor(scheme)
                    } else {
                        ColorUtils.textColor(scheme)
                    },
                    style = styles.subtitle1
                )
                // The amount uses h4, so the current price stands out against its subtitle1 label.
                Text(
                    text = CurrencyFormatter.format(price, CurrencyFormatter.FormatStyle.WithMinorParts(context))
                        .toAnnotatedString(),
                    color = if (highlighted) {
                        ColorUtils.highlightColor(scheme)
                    } else {
                        ColorUtils.textColor(scheme)
                    },
                    style = styles.h4
                )
            }
        }
        if (previousPrice != null) {
            // This row aligns to the top rather than the centre, and both its texts stay in
            // caption style, smaller than the current price.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(2131951681),
                    modifier = Modifier.weight(1f),
                    color = if (highlighted) {
                        ColorUtils.highlightColor(scheme)
                    } else {
                        ColorUtils.mutedColor(scheme)
                    },
                    style = styles.caption
                )
                Text(
                    text = CurrencyFormatter.format(previousPrice, CurrencyFormatter.FormatStyle.StrikethroughStyle)
                        .toAnnotatedString(),
                    color = if (highlighted) {
                        ColorUtils.highlightColor(scheme)
                    } else {
                        ColorUtils.mutedColor(scheme)
                    },
                    style = styles.caption
                )
            }
        }
    }
}
