package ui.layout

import androidx.compose.material.Colors
import androidx.compose.material.lightColors
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import palette.ColorPalette

/** The role colours the Compose screens read from the theme's Colors. */
object ColorUtils {
    fun textColor(colors: Colors): Color = if (colors.isLight) ColorPalette.colorEighth else colors.onSurface

    fun secondaryTextColor(colors: Colors): Color = ColorPalette.colorNinth

    fun primaryColor(colors: Colors): Color = colors.primary

    fun highlightColor(colors: Colors): Color = ColorPalette.colorSecond

    fun mutedColor(colors: Colors): Color = ColorPalette.colorThird

    fun surfaceColor(colors: Colors): Color = colors.surface

    fun actionColor(colors: Colors): Color = colors.primary

    fun secondaryActionColor(colors: Colors): Color = colors.secondary

    fun linkColor(colors: Colors): Color = ColorPalette.colorTwelfth
}

/** The Colors of the screens that read them outside MaterialTheme (the app's light colours). */
val LocalColorScheme = staticCompositionLocalOf<Colors> { lightColors(primary = ColorPalette.colorSixth) }
