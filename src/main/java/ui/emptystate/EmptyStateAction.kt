package ui.emptystate

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

/** The text line of an empty state: a string resource in a colour. */
data class EmptyStateAction(@StringRes val titleRes: Int, val color: Color) {
    val title: Int get() = titleRes
    val titleColor: Color get() = color
}

typealias Button = EmptyStateAction
