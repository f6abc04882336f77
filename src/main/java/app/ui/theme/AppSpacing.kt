package app.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The service guide's pages' spacing: the gap between a title, its loaders and its picture. */
class AppSpacing(val gap: Dp = 16.dp)

private val appSpacing = AppSpacing()

fun appSpacing(): AppSpacing = appSpacing
