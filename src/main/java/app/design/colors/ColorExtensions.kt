/*
 * Theme-independent highlight colour on Material Colors, fixed to palette colorSixth.
 */
package app.design.colors

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import palette.ColorPalette

val Colors.highlight: Color get() = ColorPalette.colorSixth
