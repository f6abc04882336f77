package app.ui.feedback

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import palette.ColorPalette

val Colors.mutedContent: Color get() = ColorPalette.colorNinth
val Colors.activeIconTint: Color get() = ColorPalette.colorTenth
