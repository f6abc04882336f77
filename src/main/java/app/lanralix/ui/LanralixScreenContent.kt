package app.lanralix.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.dimensions
import pl.ixdavia.android.lokalnie.lanralix.presentation.model.OpenedFrom

@Composable
fun LanralixScreenContent(enabled: Boolean, openedFrom: OpenedFrom, onClick: () -> Unit) {
    // The icon, info text and lanralix text stack vertically, and all of them follow the same
    // enabled flag.
    Column(
        modifier = Modifier.padding(horizontal = dimensions().screenHorizontalPadding),
        ) {
        TintedIcon(enabled)
        InfoText(enabled)
        LanralixInfoText(openedFrom, enabled, onClick, 3)
    }
}
