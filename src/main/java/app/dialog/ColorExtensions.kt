package app.dialog

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import palette.ColorPalette

/** Light surface of bars and dialogs. */
fun Colors.lightSurface(): Color = ColorPalette.colorFifth
