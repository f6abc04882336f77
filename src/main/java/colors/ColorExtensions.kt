/*
 * Secondary text colour, a fixed palette entry whatever this Colors holds.
 */
package colors

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import palette.ColorPalette

fun Colors.secondaryText(): Color = ColorPalette.colorNinth
