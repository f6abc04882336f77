/*
 * Exposes two fixed palette colours as properties on any Material Colors instance.
 */
package app.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import palette.ColorPalette

val Colors.linkColor: Color get() = ColorPalette.colorTwelfth
val Colors.colorSeventh: Color get() = ColorPalette.colorSeventh
