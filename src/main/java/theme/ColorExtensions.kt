package theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import palette.ColorPalette

fun Colors.textPrimary(): Color = ColorPalette.colorEighth
