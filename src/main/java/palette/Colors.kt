/*
 * Extension colours on Material Colors that ignore their receiver. Each returns a fixed
 * ColorPalette entry, so light and dark Colors give the same value. Several names share one entry,
 * so editing colorNinth changes three of them.
 */
package palette

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

val Colors.accent: Color get() = ColorPalette.colorSixth
val Colors.brandAccent: Color get() = ColorPalette.colorTenth
val Colors.imagePlaceholder: Color get() = ColorPalette.colorThirteenth
val Colors.secondaryText: Color get() = ColorPalette.colorNinth
val Colors.textSecondary: Color get() = ColorPalette.colorNinth
val Colors.headerBackground: Color get() = ColorPalette.colorFifth
val Colors.snackbarBackground: Color get() = ColorPalette.colorSeventh
val Colors.skeleton: Color get() = ColorPalette.colorThirteenth
val Colors.iconTint: Color get() = ColorPalette.colorNinth
val Colors.primaryTextColor: Color get() = ColorPalette.colorEighth
