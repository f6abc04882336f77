package app.dialog

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import palette.ColorPalette

/** Light surface of bars and dialogs. */
fun Colors.i(): Color = ColorPalette.colorFifth
