package theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import palette.ColorPalette

fun Colors.textPrimary(): Color = ColorPalette.colorEighth

/** Tint of the toolbar and input-bar icons. */
fun iconColor(colors: Colors): Color = ColorPalette.colorNinth

/** Colour of a field's hint (placeholder) text. */
fun hintColor(colors: Colors): Color = ColorPalette.colorNinth

/** Colour of icons and texts while their control is disabled. */
fun disabledColor(colors: Colors): Color = ColorPalette.colorFirst
