package app.ui.colors

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import palette.ColorPalette

val Colors.textSecondary: Color get() = ColorPalette.colorNinth
val Colors.simpleText: Color get() = ColorPalette.colorEighth
val Colors.selectedFieldBackground: Color get() = ColorPalette.colorSecond
val Colors.highlightText: Color get() = ColorPalette.colorSixth
val Colors.fieldBackground: Color get() = ColorPalette.colorFifth
val Colors.darkGrey: Color get() = ColorPalette.colorSeventh
