package ui.interaction

import androidx.compose.ui.unit.dp

/** Icon sizes of the Compose screens. */
object IconDefaults {
    val SMALL_ICON_SIZE = 24.dp
}
