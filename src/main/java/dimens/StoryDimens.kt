package dimens

import androidx.compose.ui.unit.dp

/** Sizes of the story (onboarding) progress indicators. */
object StoryDimens {
    val indicatorHeight = 2.dp
    val indicatorCornerRadius = 1.dp
    val indicatorSpacing = 4.dp
}
