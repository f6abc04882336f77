/*
 * Shows the lanralix screen content inside AlviVanLayout; showBanner sets both the layout's
 * toggleState and the content's enabled flag, while dismissals and action clicks go to separate
 * callbacks.
 */
package app.lanralix.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import pl.ixdavia.android.lokalnie.lanralix.presentation.model.OpenedFrom

@Composable
fun LanralixBannerContent(
    openedFrom: OpenedFrom,
    modifier: Modifier = Modifier,
    showBanner: Boolean,
    onDismiss: () -> Unit,
    onAction: () -> Unit,
    ) {
    AlviVanLayout(
        openedFrom = openedFrom,
        modifier = modifier,
        toggleState = showBanner,
        onDismiss = onDismiss,
        ) {
        LanralixScreenContent(
            openedFrom = openedFrom,
            enabled = showBanner,
            onClick = onAction,
            )
    }
}
