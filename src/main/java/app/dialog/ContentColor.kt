/*
 * A sealed set of alert tints, each resolved during composition; Default is
 * ColorPalette.colorSixteenth.
 */
package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import palette.ColorPalette

sealed class ContentColor {

    @Composable
    abstract fun color(): Color

    object Default : ContentColor(){

        @Composable
        override fun color() = ColorPalette.colorSixteenth
    }
}
