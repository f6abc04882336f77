package compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Paddings of the snackbar-style error rows. */
class Dimens(
    val horizontalPadding: Dp = 16.dp,
    val verticalPadding: Dp = 8.dp,
)

private val defaultDimens = Dimens()

@Composable
fun dimens(): Dimens = defaultDimens

/** The app's spacing values (app.theme.spacing). */
@Composable
fun appSpacing(): app.theme.Spacing = app.theme.spacing()
