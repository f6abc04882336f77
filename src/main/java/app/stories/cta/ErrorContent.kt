package app.stories.cta

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import compose.errors.ErrorView
import pl.ixdavia.android.lokalnie.compose.errors.BaseErrorTheme

@Composable
internal fun ErrorContent(
    modifier: Modifier = Modifier.fillMaxSize(),
    theme: BaseErrorTheme = BaseErrorTheme.ON_DARK_BACKGROUND,
    action: () -> Unit
) {
    // Raw resource ids of the error icon and its two texts
    ErrorView(
        modifier = modifier,
        iconId = 2131231026,
        titleId = 2131952515,
        buttonId = 2131952514,
        theme = theme,
        action = action
    )
}
