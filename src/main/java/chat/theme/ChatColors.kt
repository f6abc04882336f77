package chat.theme

import androidx.compose.ui.graphics.Color
import palette.ColorPalette

/** The colours of the chat's tip card and tip icons (ChatDialogs). */
object ChatColors {
    val cardBackground: Color = ColorPalette.colorEleventh
    val accent: Color = ColorPalette.colorSixth
}
