/*
 * Renders a full-width outlined button whose label depends on where the lanralix screen was opened
 * from, and passes clicks straight to the caller.
 */
package app.lanralix.ui

import pl.ixdavia.android.lokalnie.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.common.getResourceString
import dimens.OutlinedButton
import app.theme.dimensions
import pl.ixdavia.android.lokalnie.lanralix.presentation.model.OpenedFrom

@Composable
fun OpenedFromTitle(openedFrom: OpenedFrom, onClick: () -> Unit) {
    val modifier = Modifier.padding(dimensions().buttonPadding).fillMaxWidth()
    // This when is used as an expression with no else branch, so it must cover every OpenedFrom
    // value, and a new value needs its own title string.
    val title = when (openedFrom) {
        OpenedFrom.SELL_FORM -> R.string.lanralix_sell_form_banner_title
        OpenedFrom.OTHER -> R.string.lanralix_other_banner_title
    }
    OutlinedButton(
        text = getResourceString(title),
        modifier = modifier,
        onClick = onClick,
        )
}
