package app.ui.dimens

import androidx.compose.ui.unit.dp

/** Sizes of the service guide's pages (app.onboarding.ui). */
object Dimens {
    val titlePadding = 24.dp
    val imageHorizontalPadding = 32.dp
    val imageBottomPadding = 24.dp
    val loaderPadding = 24.dp
}
