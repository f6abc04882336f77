/*
 * Draws a rectangular card with a centered heading row, a text followed by a bell icon, above a
 * centered paragraph. The paragraph's first part is bold. That bold part fills the
 * message_replaced_tag string with messageResId, which is treated as an amount in cents and
 * formatted as a price. The rest of the paragraph is a fixed url string in normal weight. All
 * spacing comes from dimens(), so changes to those values alter the card's layout.
 */
package app.thankyou

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import pl.ixdavia.android.lokalnie.R
import price.format
import price.fromCents
import thankyoupage.ui.iconHeight
import thankyoupage.ui.iconWidth
import theme.dimens

object ThankYouMessage {
    @Composable
    fun showMessage(messageResId: Int) {
        // Bottom padding separates the card from what follows it. RectangleShape replaces the
        // theme's default card shape.
        Card(
            modifier = Modifier.padding(bottom = dimens().bottomSpacing),
            shape = RectangleShape
        ) {
            Column(modifier = Modifier.padding(dimens().contentPadding)) {
                // The row fills the width so that Arrangement.Center can center the text and icon
                // together as a group.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(bottom = dimens().rowSpacing),
                    horizontalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = stringResource(R.string.thank_you_page_describe_success),
                        style = MaterialTheme.typography.body2
                    )
                    // A null contentDescription marks the icon as decorative, so accessibility
                    // services skip it.
                    Image(
                        painter = painterResource(id = R.drawable.ic_bell_ring),
                        contentDescription = null,
                        modifier = Modifier.width(iconWidth).height(iconHeight)
                    )
                }

                // CenterHorizontally centers the text block within the column, and
                // TextAlign.Center centers each wrapped line inside that block.
                Text(
                    text = buildAnnotatedString {
                        // The amount and the following space are emphasized.
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            // messageResId is converted through fromCents and then format before
                            // being passed as the resource's format argument.
                            append(
                                stringResource(
                                    R.string.thank_you_page_message_replaced_tag,
                                    messageResId.fromCents().format()
                                )
                            )
                            append(" ")
                        }
                        // Appended outside withStyle, so this part keeps the body2 weight.
                        append(stringResource(R.string.thank_you_page_webserver_url))
                    },
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2
                )
            }
        }
    }
}
