package app.ui.palette

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import palette.ColorPalette

val Colors.selectedContainer: Color get() = ColorPalette.colorSecond
