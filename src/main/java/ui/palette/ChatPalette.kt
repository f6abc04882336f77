package ui.palette

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The chat screens' colours as Compose colours (ColorPalette.java keeps the same values packed in
 * longs, which Kotlin cannot read as a Color).
 */
object ColorPalette {
    val paletteColor1 = Color(0xFFF1F0F7)
    val paletteColor2 = Color(0xFFFFC400)
    val paletteColor3 = Color(0xFFFDF6E8)
    val paletteColor4 = Color(0xFF0FB91B)
    val paletteColor5 = Color.Black.copy(alpha = 0.6f)
    val paletteColor6 = Color(0xFF3A4E58)

    /** Background of the message-limit notice. */
    val limitInfoBackground = paletteColor3

    /** Colour of a negotiated price. */
    val priceHighlight = paletteColor4
}

/** Sizes of the chat's small icons. */
object ChatDimens {
    val iconSize = 24.dp
    val tipIconSize = 24.dp
    val statusIconWidth = 16.dp
}

val Colors.accent: Color get() = palette.ColorPalette.colorSixth
