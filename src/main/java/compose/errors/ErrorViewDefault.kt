/*
 * Fills ErrorContent with the generic error illustration, title, description and try-again label,
 * defaulting to full size and the light-background theme, so callers supply only the retry action.
 */
package compose.errors

import pl.ixdavia.android.lokalnie.R
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import pl.ixdavia.android.lokalnie.compose.errors.BaseErrorTheme

@Composable
fun DefaultErrorContent(
    modifier: Modifier = Modifier.fillMaxSize(),
    theme: BaseErrorTheme = BaseErrorTheme.ON_LIGHT_BACKGROUND,
    action: () -> Unit
) = ErrorContent(modifier,
    R.drawable.il_dead_robot,
    R.string.error_title,
    R.string.error_descr,
    R.string.error_try_again,
    theme,
    action)
