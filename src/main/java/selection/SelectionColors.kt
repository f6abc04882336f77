package selection

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import palette.ColorPalette

/** Fill of a selectable item: the light brand tint when selected. */
@Composable
fun Boolean.selectColor(): Color = if (this) ColorPalette.colorSecond else Color.White

/** Border of a selectable item: the brand colour when selected. */
@Composable
fun Boolean.selectBorderColor(): Color = if (this) ColorPalette.colorSixth else ColorPalette.colorThirteenth
