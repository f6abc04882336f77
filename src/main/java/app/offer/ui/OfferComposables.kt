/*
 * Draws a chat conversation toolbar inside a CustomDialog: a back button followed by content
 * chosen from the view state's details. A user conversation shows the username, offer title,
 * optional price and a context-menu button, in a row that opens the offer URL when one exists. The
 * no-details case shows only a security icon. Clicks go up through the caller's callbacks, and
 * spacing comes from StateAccess.resolve().
 */
package app.offer.ui

import L.A1_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import chat.ChatConversationToolbarViewState
import common.ColorUtils
import app.dialog.CustomDialog
import pl.ixdavia.android.lokalnie.R
import app.state4.StateAccess
import app.ui.text.CurrencyFormatter
import app.ui.text.CurrencyFormatter.FormatStyle.NoZeroMinorPartsStyle
import java.math.BigDecimal

@Composable
fun OfferScreen(
    viewState: ChatConversationToolbarViewState,
    onNavigationIconClick: () -> Unit,
    onOfferUrlClick: () -> Unit,
    onContextMenuClick: () -> Unit
) {
    CustomDialog(
        backgroundColor = A1_2.a_6.current.c,
        content = {
            Row(
                modifier = Modifier.width(IntrinsicSize.Max).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(
                    onClick = { onNavigationIconClick() },
                    content = {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = null
                        )
                    }
                )

                // Only UserChatConversation and NoDetails render anything after the back button;
                // any other details subtype falls to else and leaves just the back button.
                when (val toolbarDetails: ChatConversationToolbarViewState.ToolbarDetails = viewState.details) {
                    is ChatConversationToolbarViewState.ToolbarDetails.UserChatConversation -> {
                        // Passed to OfferRow unchanged; a null value hides the price text.
                        val price = toolbarDetails.priceCents

                        // OfferRow hands the offer URL to its click callback, but the wrapper
                        // passed here ignores that argument, so the screen's onOfferUrlClick is
                        // invoked without it.
                        OfferRow(
                            title = toolbarDetails.username,
                            subtitle = toolbarDetails.offerTitle,
                            price = price,
                            offerUrl = toolbarDetails.offerUrl,
                            onOfferUrlClick = { onOfferUrlClick() },
                            onMenuClick = onContextMenuClick
                        )
                    }
                    ChatConversationToolbarViewState.ToolbarDetails.NoDetails -> {
                        // Start padding uses the large spacing, the same as the start padding of
                        // OfferRow's text column.
                        Image(
                            painter = painterResource(R.drawable.ic_security),
                            contentDescription = null,
                            modifier = Modifier.padding(
                                start = StateAccess.resolve().large
                            )
                        )
                    }
                    else -> Unit
                }
            }
        }
    )
}

@Composable
private fun PriceText(amount: BigDecimal) {
    // Formats the amount with a NoZeroMinorPartsStyle built from the current context and converts
    // the result to a plain String for Text. Horizontal padding is the medium spacing and vertical
    // padding the small one.
    Text(
        text = CurrencyFormatter.format(
            amount,
            NoZeroMinorPartsStyle(LocalContext.current)
        ).toString(),
        modifier = Modifier.padding(
            horizontal = StateAccess.resolve().medium,
            vertical = StateAccess.resolve().small
        ),
        style = MaterialTheme.typography.h6
    )
}

@Composable
private fun OfferRow(
    title: String,
    subtitle: String,
    price: BigDecimal?,
    offerUrl: String?,
    onOfferUrlClick: (String) -> Unit,
    onMenuClick: () -> Unit
) {
    // The whole row, text and price included, is clickable only when offerUrl is non-null. The
    // onClick lambda still null-checks because it captures the nullable parameter.
    Row(
        modifier = Modifier
            .padding(
                vertical = StateAccess.resolve().small
            )
            .clickable(
                enabled = offerUrl != null,
                onClick = {
                    offerUrl?.let { url ->
                        onOfferUrlClick(url)
                    }
                }
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width left after the price and menu button, so
        // long titles ellipsize instead of pushing those controls off screen.
        Column(
            modifier = Modifier
                .padding(
                    start = StateAccess.resolve().large
                )
                .weight(1f)
        ) {
            Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.subtitle1
            )

            // Unlike the single-line title, the subtitle may wrap to two lines before ellipsizing,
            // and it uses the secondary text color derived from the theme colors.
            Text(
                text = subtitle,
                color = ColorUtils.secondaryTextColor(colors = MaterialTheme.colors),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.caption
            )
        }

        // Bottom alignment lines up the price text and menu button at their lower edges; without a
        // price only the menu button remains.
        Row(
            verticalAlignment = Alignment.Bottom
        ) {
            if (price != null) {
                PriceText(amount = price)
            }

            IconButton(
                onClick = onMenuClick,
                content = {
                    Icon(
                        imageVector = Icons.Default.MoreVert,
                        contentDescription = null
                    )
                }
            )
        }
    }
}
