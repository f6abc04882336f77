package app.styles

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import palette.ColorPalette

/** The sell form's promotion and package cards: full width, tinted and outlined in the brand colour when selected. */
fun Modifier.promotionCard(): Modifier = fillMaxWidth()

fun promotionBackgroundColor(selected: Boolean): Color = if (selected) ColorPalette.colorSecond else Color.White

fun promotionBorderColor(selected: Boolean): Color = if (selected) ColorPalette.colorSixth else ColorPalette.colorThirteenth
