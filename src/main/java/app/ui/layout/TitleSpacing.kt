package app.ui.layout

import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import app.ui.dimens.Dimens

/** The space below a page's title. */
fun Modifier.titleSpacing(): Modifier = height(Dimens.titlePadding)
