/*
 * Renders a rectangular dialog with two stacked buttons. The main button's text and click handler
 * are chosen from the lanralix type. Its loading state follows manageLanralixButtonProgress. The
 * outlined button's text depends on where the screen was opened from, but it always calls
 * onCancelButtonClick.
 */
package lanralix.ui

import pl.ixdavia.android.lokalnie.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.core.result.getResourceString
import app.dialog.CustomDialog
import app.state4.StateAccess
import dimens.button
import dimens.outlinedButton
import pl.ixdavia.android.lokalnie.lanralix.presentation.model.LanralixViewState
import pl.ixdavia.android.lokalnie.lanralix.presentation.model.OpenedFrom

@Composable
fun RenderActionsBar(
    type: LanralixViewState.Type,
    openedFrom: OpenedFrom,
    onEnableButtonClick: () -> Unit,
    onDisableButtonClick: () -> Unit,
    onCancelButtonClick: () -> Unit,
    manageLanralixButtonProgress: Boolean,
){
    CustomDialog(
        shape = RectangleShape,
        content = {
            Column(
                modifier = Modifier.padding(StateAccess.current.small)
            ) {
                // An enabled lanralix offers to disable it and vice versa
                val (buttonText, buttonOnClickListener) = when (type) {
                    // Each branch pairs a string resource id with a callback, so the text and the
                    // action are always switched together.
                    LanralixViewState.Type.ENABLED -> R.string.lanralix_enable_button to onDisableButtonClick
                    LanralixViewState.Type.DISABLED -> R.string.lanralix_disable_button to onEnableButtonClick
                }.run { app.core.result.getResourceString(first) to second }
                // The bottom padding separates this button from the outlined one below it.
                button(
                    text = buttonText,
                    onClick = buttonOnClickListener,
                    modifier = Modifier.padding(bottom = StateAccess.current.small),
                    loading = manageLanralixButtonProgress
                )

                // when is used here as an expression, so it must be exhaustive; a new OpenedFrom
                // value needs a branch here and in the type switch above.
                val cancelButtonText = when (openedFrom) {
                    OpenedFrom.SELL_FORM -> R.string.lanralix_cancel_button
                    OpenedFrom.OTHER -> R.string.lanralix_i_will_do_this_later
                }.run { app.core.result.getResourceString(this) }
                outlinedButton(
                    text = cancelButtonText,
                    onClick = onCancelButtonClick
                )
            }
        }
    )
}
