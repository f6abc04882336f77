package dimens

import androidx.compose.ui.unit.dp

/**
 * The button sizes as Compose Dp (dimens.Dimens is Java and keeps plain floats, which Compose
 * cannot take as Dp): the button composables import this under the name Dimens.
 */
object ButtonDimens {
    val buttonHeight = 48.dp
    val cornerRadius = 4.dp
    val progressSize = 24.dp
    val strokeWidth = 3.dp
}
