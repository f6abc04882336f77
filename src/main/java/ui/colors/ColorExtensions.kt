/*
 * Adds textSecondary to Colors; it ignores the receiver and returns one fixed palette colour.
 */
package ui.colors

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import palette.ColorPalette

val Colors.textSecondary: Color get() = ColorPalette.colorNinth
