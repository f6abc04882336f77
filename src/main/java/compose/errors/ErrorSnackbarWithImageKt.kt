/*
 * Renders ErrorContent with a fixed icon, title and try-again label but a caller-chosen message;
 * its default modifier, unlike ThemedErrorSnackbar's, does not fill the available space.
 */
package compose.errors

import pl.ixdavia.android.lokalnie.R
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ImageErrorSnackbar(
  modifier: Modifier = Modifier,
  @StringRes messageRes: Int,
  theme: BaseErrorTheme = BaseErrorTheme.ON_LIGHT_BACKGROUND,
  action: () -> Unit,
) {
  ErrorContent(
    modifier = modifier,
    iconRes = R.drawable.ic_crt,
    titleRes = R.string.error_something_went_wrong_message,
    messageRes = messageRes,
    buttonTextRes = R.string.error_button_try_again,
    theme = theme,
    action = action,
  )
}
