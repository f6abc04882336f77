/*
 * Draws a small decorative icon whose drawable and tint both follow the tinted flag: a muted check
 * mark when false, an active-tinted heart when true.
 */
package app.ui.feedback

import pl.ixdavia.android.lokalnie.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import ui.interaction.IconDefaults

@Composable
fun TintedIcon(
    tinted: Boolean
) {
    // Choosing the drawable and the colour as one pair means each branch sets both, so a heart
    // never gets the muted tint.
    val (icon, colors) = when (tinted) {
        false -> {
            R.drawable.ic_check_round to MaterialTheme.colors.mutedContent
        }

        true -> {
            R.drawable.ic_reaction_heart_active to MaterialTheme.colors.activeIconTint
        }
    }

    // A null contentDescription keeps the image out of accessibility announcements, and the tint
    // filter recolours the drawable.
    Image(
        painter = painterResource(id = icon),
        contentDescription = null,
        modifier = Modifier
            .padding(StateAccess.resolve().spacingMedium)
            .size(IconDefaults.SMALL_ICON_SIZE),
        colorFilter = ColorFilter.tint(colors)
    )
}
