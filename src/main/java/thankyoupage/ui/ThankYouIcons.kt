package thankyoupage.ui

import androidx.compose.ui.unit.dp

/** Size of the bell beside the Smart! savings message on the thank-you page. */
val iconWidth = 24.dp

val iconHeight = 24.dp
