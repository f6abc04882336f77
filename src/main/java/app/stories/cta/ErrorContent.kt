/*
 * Wraps the shared error view for stories, fixing its icon and texts so callers supply only
 * layout, theme and the button action.
 */
package app.stories.cta

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import compose.errors.ErrorContent as ErrorView
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.compose.errors.BaseErrorTheme

/**
 * Defaults fill the screen and use the dark-background theme.
 */
@Composable
internal fun ErrorContent(
    modifier: Modifier = Modifier.fillMaxSize(),
    theme: BaseErrorTheme = BaseErrorTheme.ON_DARK_BACKGROUND,
    action: () -> Unit
) {
    // Raw resource ids of the error icon, its title and button text
    ErrorView(
        modifier = modifier,
        iconRes = 2131231026,
        titleRes = 2131952515,
        messageRes = R.string.stories_error_message,
        buttonTextRes = 2131952514,
        theme = theme,
        action = action
    )
}
