/*
 * Draws an alert card whose tint comes from a ContentColor. A colored leading strip and a warning
 * icon both take that tint, followed by an optional title, an optional message and a trailing row
 * of optional buttons. AlertDialog lays out the card and delegates to AlertIcon, TitleAndMessage
 * and DialogButtons. Paddings, sizes, elevation and border width are read from
 * StateAccess.resolve() and CacheAccess.resolve() on each composition.
 */
package app.dialog

import pl.ixdavia.android.lokalnie.R
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import palette.ColorPalette
import app.state4.CacheAccess
import app.state4.StateAccess
import app.common.ColorUtils

@Composable
fun AlertDialog(
    modifier: Modifier = Modifier,
    type: ContentColor,
    title: String?,
    message: String?,
    primaryButton: (@Composable () -> Unit)? = null,
    secondaryButton: (@Composable () -> Unit)? = null
) {
    // The card always fills the available width. Its elevation and border width come from
    // CacheAccess, and the border color comes from ColorPalette.colorThird.
    DialogCard(
        modifier = modifier.fillMaxWidth(),
        elevation = CacheAccess.resolve().dialogElevation,
        border = BorderStroke(CacheAccess.resolve().borderWidth, ColorPalette.colorThird),
    ) {
        // Width is measured from the children's maximum intrinsic widths rather than taken from
        // the parent's full width.
        Row(
            modifier = Modifier.width(IntrinsicSize.Max)
        ) {
            // Colored strip along the leading edge, tinted by the alert type
            Spacer(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(4.dp)
                    .background(type.color(), RectangleShape)
            )

            Row {
                AlertIcon(type = type)

                // Padding is applied only at the start and top. Bottom space comes from the
                // message's bottom padding, so a dialog without a message gets none below the
                // title.
                Column(
                    modifier = Modifier.padding(
                        start = StateAccess.resolve().contentPadding,
                        top = StateAccess.resolve().contentPadding
                    )
                ) {
                    TitleAndMessage(title, message)

                    // The buttons are pushed to the trailing edge under the text.
                    Row(
                        modifier = Modifier.fillMaxWidth().align(Alignment.End),
                        horizontalArrangement = Arrangement.End
                    ) {
                        DialogButtons(primaryButton, secondaryButton)
                    }
                }
            }
        }
    }


}

/**
 * The same warning drawable is used for every type; only the tint changes with the type.
 */
@Composable
fun AlertIcon(type: ContentColor) {
    Icon(
        painter = painterResource(R.drawable.dna_material_symbols_outlined_warning_24),
        contentDescription = null,
        modifier = Modifier
            .padding(top = StateAccess.resolve().contentPadding, start = StateAccess.resolve().iconPadding)
            .size(CacheAccess.resolve().iconSize),
        tint = type.color(),
    )
}

/**
 * Each text is emitted only when it is non-null, so passing null for both leaves the column empty
 * apart from the buttons.
 */
@Composable
fun TitleAndMessage(
    title: String?,
    message: String?
) {
    title?.let { Text(text = it, style = MaterialTheme.typography.subtitle1, color = ColorUtils.textColor(MaterialTheme.colors)) }
    message?.let {
        // The title-to-message gap applies only when a title exists. For example, with title null
        // the message's top padding is 0.dp.
        val padding = title?.let { StateAccess.resolve().textSpacing } ?: 0.dp

        Text(
            text = it,
            modifier = Modifier.padding(top = padding, bottom = StateAccess.resolve().contentPadding),
            style = MaterialTheme.typography.body2,
            color = ColorUtils.textColor(MaterialTheme.colors),
        )
    }
}



@Composable
fun DialogButtons(
    primaryButton: (@Composable () -> Unit)?,
    secondaryButton: (@Composable () -> Unit)?
) {
    // Secondary is emitted before primary, so inside the end-aligned Row the primary button sits
    // at the far trailing edge. If both are null, nothing is emitted.
    secondaryButton?.invoke()
    primaryButton?.invoke()
}
