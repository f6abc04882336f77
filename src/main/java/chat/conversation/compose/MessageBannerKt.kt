/*
 * Draws a full-width card banner headed by the shipping notice string from resources, with the
 * given message as smaller text underneath and a narrow coloured stripe down its left side.
 */
package chat.conversation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.core.result.getResourceString
import compose.theme.appSpacing
import palette.ColorPalette
import pl.ixdavia.android.lokalnie.R

@Composable
internal fun MessageBanner(message: String) {
    // Max intrinsic height sizes the card to its tallest content, which gives the stripe's
    // fillMaxHeight a bounded height equal to the text column; without it the stripe has no fixed
    // height to match the text.
    Card(
        modifier = Modifier
            .padding(top = appSpacing().medium)
            .fillMaxWidth()
            .height(IntrinsicSize.Max),
        shape = MaterialTheme.shapes.medium
    ) {
        Row {
            // Coloured stripe along the left edge of the banner
            Box(
                modifier = Modifier
                    .background(ColorPalette.colorTenth, RectangleShape)
                    .fillMaxHeight()
                    .width(appSpacing().small)
            )
            Column(
                modifier = Modifier.padding(horizontal = appSpacing().extraLarge)
            ) {
                // The heading is always this resource string, whatever message is passed; only the
                // body line varies.
                Text(
                    text = getResourceString(R.string.shipping_notice),
                    modifier = Modifier.padding(top = appSpacing().medium, bottom = appSpacing().small),
                    style = MaterialTheme.typography.subtitle1
                )
                // The body uses the surface content colour and caption style, with bottom padding
                // that mirrors the heading's top padding.
                Text(
                    text = message,
                    modifier = Modifier.padding(bottom = appSpacing().medium),
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.caption
                )
            }
        }
    }
}
