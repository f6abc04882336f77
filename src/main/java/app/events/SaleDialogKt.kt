/*
 * Renders a sale confirmation sheet: a header image with a close button, the sold count, an
 * optional coin count, two action buttons and a sharing note whose info icon opens a popup. The
 * click callbacks are handed straight to their controls. The only local state is showDetails,
 * which the info icon sets and the popup's dismissal clears. InfoPopup wraps EmptyState in a Popup
 * that is focusable by default, so EmptyState's bordered text card is what the popup shows.
 */
package app.events

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import app.common.outlineColor
import app.state4.DimenAccess
import app.state4.StateAccess
import app.ui.buttons.PrimaryButton
import app.ui.buttons.SecondaryButton
import palette.accentBackground

@Composable
fun SaleDialog(
    saleCount: Int,
    coinCount: Int?,
    onCloseClick: (() -> Unit),
    onSellAnotherItemClick: (() -> Unit),
    onCollectCoinsClick: (() -> Unit),
    modifier: Modifier = Modifier,
) {
    // remember keeps this flag across recompositions, but it resets to false (popup hidden)
    // whenever SaleDialog leaves and re-enters the composition.
    var showDetails by remember { mutableStateOf(false) }
    // Holding both the Surface and the popup in one Box lets the popup be composed as a sibling,
    // positioned relative to this box rather than to the button row.
    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        // Only the top corners are rounded, so the sheet keeps a square bottom edge.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(
                topStart = DimenAccess().sheetCornerRadius,
                topEnd = DimenAccess().sheetCornerRadius,
            ),
        ) {
            Column {
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.accentBackground),
                ) {
                    // A null contentDescription marks the header art as decorative for
                    // accessibility services.
                    Image(
                        painter = painterResource(R.drawable.sale_header),
                        contentDescription = null,
                    )
                    // Modifier.align overrides the Box's centered contentAlignment for this child
                    // only, pinning the close button to the top-right corner over the image.
                    IconButton(
                        onClick = onCloseClick,
                        modifier = Modifier.align(Alignment.TopEnd),
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.clear),
                            contentDescription = null,
                        )
                    }
                }
                // The shadow comes before the background in the chain, so the elevation is drawn
                // beneath this content column.
                Column(
                    modifier = Modifier
                        .shadow(DimenAccess().elevation)
                        .background(MaterialTheme.colorScheme.surface)
                        .padding(StateAccess().extraLarge),
                ) {
                    // saleCount is passed as the string's format argument.
                    Text(
                        stringResource(R.string.msg_sold, saleCount),
                        style = MaterialTheme.typography.headlineSmall,
                    )
                    // Only null hides the coin line; a count of 0 is still shown.
                    if (coinCount != null) {
                        Text(
                            stringResource(R.string.msg_mh_coins_collected, coinCount),
                            modifier = Modifier.padding(top = StateAccess().medium),
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    }
                    // This button gets no fillMaxWidth, unlike the secondary button below, so its
                    // width is left to PrimaryButton itself.
                    PrimaryButton(
                        stringResource(R.string.action_sell_another_item),
                        modifier = Modifier.padding(top = StateAccess().medium),
                        onClick = onSellAnotherItemClick,
                    )
                    SecondaryButton(
                        stringResource(R.string.action_view_coins),
                        modifier = Modifier
                            .padding(top = StateAccess().medium)
                            .fillMaxWidth(),
                        onClick = onCollectCoinsClick,
                    )
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = StateAccess().medium),
                    ) {
                        Text(
                            stringResource(R.string.msg_shared_with_followers),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodySmall,
                        )
                        // Tapping this icon is the only way to set showDetails and open the popup.
                        Icon(
                            painter = painterResource(R.drawable.ic_info),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = StateAccess().small)
                                .clickable { showDetails = true },
                            tint = MaterialTheme.colorScheme.outlineColor,
                        )
                    }
                }
            }
        }
        // The popup exists only while the flag is true; dismissal sets it back to false, and the
        // next recomposition removes the popup.
        if (showDetails) {
            InfoPopup(
                alignment = Alignment.BottomCenter,
                onDismissRequest = { showDetails = false },
            )
        }
    }
}

/**
 * The default focusable properties let the popup take focus, so back presses and outside taps can
 * reach onDismissRequest; the callback is nullable, so a caller may supply no dismissal handling.
 */
@Composable
fun InfoPopup(
    alignment: Alignment,
    onDismissRequest: (() -> Unit)? = null,
    properties: PopupProperties = PopupProperties(focusable = true),
) {
    Popup(
        alignment = alignment,
        onDismissRequest = onDismissRequest,
        properties = properties,
    ) {
        EmptyState()
    }
}

@Composable
fun EmptyState(
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here: the first extraSmall padding acts as a margin outside the
    // border, the border is drawn over the background, and the final extraLarge padding insets the
    // text inside the card.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(StateAccess().extraSmall)
            .border(
                DimenAccess().borderWidth,
                MaterialTheme.colorScheme.outlineColor,
                RoundedCornerShape(DimenAccess().cornerRadius),
            )
            .background(
                MaterialTheme.colorScheme.accentBackground,
                RoundedCornerShape(DimenAccess().cornerRadius),
            )
            .padding(StateAccess().extraLarge)
    ) {
        Text(
            stringResource(R.string.msg_sharing_info),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
