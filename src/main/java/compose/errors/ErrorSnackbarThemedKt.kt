/*
 * Shows a generic unknown-error block: ErrorContent gets a fixed icon, texts and retry label, and
 * the caller chooses only modifier, theme and retry action; by default it fills all available
 * space.
 */
package compose.errors

import pl.ixdavia.android.lokalnie.R
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ThemedErrorSnackbar(
  modifier: Modifier = Modifier.fillMaxSize(),
  theme: BaseErrorTheme = BaseErrorTheme.ON_LIGHT_BACKGROUND,
  action: () -> Unit,
) {
  ErrorContent(
    modifier = modifier,
    iconRes = R.drawable.ic_info_24px,
    titleRes = R.string.error_unknown,
    messageRes = R.string.error_unknown_message,
    buttonTextRes = R.string.error_button_retry,
    theme = theme,
    action = action,
  )
}
