/*
 * Shows a small menu for a conversation: a full-width report button, a divider, and a close
 * button. The report button's look comes from ReportButtons, and both actions end by closing
 * through the close callback.
 */
package ui.conversation

import pl.ixdavia.android.lokalnie.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.core.result.getResourceString
import app.dialog.Divider
import dimens.textButton
import theme.DesignTokens

@Composable
internal fun showReportDialog(
    onConversationReportClick: () -> Unit,
    close: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(DesignTokens.padding().contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // close() runs before onConversationReportClick(), so the menu is dismissed first and then
        // the report flow starts.
        TextButton(
            onClick = {
                close()
                onConversationReportClick()
            },
            modifier = Modifier.fillMaxWidth(),
            content = ReportButtons.reportButtonContent
        )
        Divider()
        // The close button only dismisses the menu and triggers nothing else.
        textButton(
            text = getResourceString(R.string.consultation_button_context_item_close),
            action = close
        )
    }
}
