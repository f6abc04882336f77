/*
 * Draws an informational banner: an icon and text in a padded row, placed inside CustomDialog,
 * which gets the background color. Two presets fill in the colors and icon from the theme or the
 * palette.
 */
package app.dialog

import pl.ixdavia.android.lokalnie.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.common.iconColor
import app.ui.theme.spacing
import palette.ColorPalette

/**
 * This is the neutral preset: the info background, the ic_info icon tinted with the theme's
 * iconColor, and text in the color that body2 sets.
 */
@Composable
fun IconTextDefault(
    modifier: Modifier = Modifier,
    text: String,
) {
    IconText(
        modifier = modifier,
        color = ColorPalette.infoBackground,
        iconRes = R.drawable.ic_info,
        iconTint = MaterialTheme.colors.iconColor(),
        text = text,
        textColor = MaterialTheme.typography.body2.color,
    )
}

/**
 * This is the accent preset: primary at 10% alpha as the background, and primary for both the icon
 * and the text.
 */
@Composable
fun IconTextWeighted(
    modifier: Modifier = Modifier,
    text: String,
) {
    IconText(
        modifier = modifier,
        color = MaterialTheme.colors.primary.copy(alpha = 0.1f),
        iconRes = R.drawable.ic_information_outline,
        iconTint = MaterialTheme.colors.primary,
        text = text,
        textColor = MaterialTheme.colors.primary,
    )
}

@Composable
fun IconText(
    modifier: Modifier,
    color: Color,
    iconRes: Int,
    iconTint: Color,
    text: String,
    textColor: Color,
) {
    CustomDialog(
        color = color,
        modifier = modifier,
        content = {
            Row(
                modifier = Modifier.padding(
                    horizontal = spacing().large,
                    vertical = spacing().small,
                ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // A null contentDescription leaves the icon out of accessibility, so the text
                // alone carries the message.
                Icon(
                    painter = painterResource(iconRes),
                    tint = iconTint,
                    contentDescription = null,
                )
                // weight(1f) gives the text all the width left after the icon, so long text wraps
                // instead of pushing the icon aside.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = spacing().small),
                    text = text,
                    color = textColor,
                    style = MaterialTheme.typography.body2,
                )
            }
        },
    )
}
