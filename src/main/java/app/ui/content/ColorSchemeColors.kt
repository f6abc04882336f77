package app.ui.content

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/** The primary colour of a colour scheme (purchase feed action lines). */
fun Colors.primary(): Color = primary
