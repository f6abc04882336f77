/*
 * Extension colours and a string helper that Compose screens read off Material Colors; none of the
 * colours reads the Colors receiver, so each returns the same palette value in every theme.
 */
package app.common

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import palette.ColorPalette

val Colors.secondaryText: Color get() = ColorPalette.colorNinth
val Colors.textSecondary: Color get() = ColorPalette.colorNinth
val Colors.secondaryContent: Color get() = ColorPalette.colorNinth
val Colors.iconTint: Color get() = ColorPalette.colorNinth
/**
 * colorSixth with alpha 0.7, the only derived colour here.
 */
val Colors.brand70: Color get() = ColorPalette.colorSixth.copy(alpha = 0.7f)
fun Colors.iconColor(): Color = ColorPalette.colorNinth
fun Colors.tintColor(): Color = ColorPalette.colorSixth

/** The string resource res, read from the composition's context (app.core.result.getResourceString). */
@androidx.compose.runtime.Composable
@androidx.compose.runtime.ReadOnlyComposable
fun resolveString(@androidx.annotation.StringRes res: Int): String = app.core.result.getResourceString(res)
