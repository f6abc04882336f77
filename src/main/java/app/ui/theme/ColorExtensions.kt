package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import palette.ColorPalette

val Colors.textColor: Color get() = ColorPalette.colorEighth
val Colors.iconColor: Color get() = ColorPalette.colorNinth
val Colors.secondaryIconColor: Color get() = ColorPalette.colorThird
val Colors.secondaryText: Color get() = ColorPalette.colorNinth

/** The app's spacing values (app.theme.spacing). */
fun spacing(): app.theme.Spacing = app.theme.spacing()

/** The same values, under the name the service guide's pages (app.onboarding.ui) call. */
fun appSpacing(): app.theme.Spacing = app.theme.spacing()

/** Background of a selectable card: the light brand tint when something is selected. */
@androidx.compose.runtime.Composable
fun cardBackgroundColor(selected: Boolean): Color = if (selected) ColorPalette.colorSecond else ColorPalette.colorFifth

/** Border of a selectable card: the brand colour when something is selected. */
@androidx.compose.runtime.Composable
fun cardBorderColor(selected: Boolean): Color = if (selected) ColorPalette.colorSixth else ColorPalette.colorThirteenth
