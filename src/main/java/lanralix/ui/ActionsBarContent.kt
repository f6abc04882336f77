/*
 * Previews the actions bar in its enabled state, opened from somewhere other than the sell form,
 * with no-op callbacks and no button progress.
 */
package lanralix.ui

import androidx.compose.runtime.Composable
import pl.ixdavia.android.lokalnie.lanralix.presentation.model.LanralixViewState
import pl.ixdavia.android.lokalnie.lanralix.presentation.model.OpenedFrom

@Composable
fun ActionsBarContent() {
    // The theme is paired with false; PreviewContent decides what that flag means.
    PreviewSupport.PreviewContent(HomePageWidgetTheme() to false) {
        RenderActionsBar(
            type = LanralixViewState.Type.ENABLED,
            openedFrom = OpenedFrom.OTHER,
            onEnableButtonClick = {},
            onDisableButtonClick = {},
            onCancelButtonClick = {},
            manageLanralixButtonProgress = false,
        )
    }
}
