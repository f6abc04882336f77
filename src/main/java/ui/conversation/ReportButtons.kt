/*
 * Defines the report button's row content as one shared composable lambda: a tinted icon followed
 * by the report label. Callers pass it as TextButton content, so it runs inside the button's
 * RowScope.
 */
package ui.conversation

import pl.ixdavia.android.lokalnie.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.core.result.getResourceString
import theme.DesignTokens
import theme.colors.reportIconTint

internal object ReportButtons {
    /**
     * The lambda is created once because it is a val on an object. The icon, tint and label string
     * are still resolved on each composition. The icon has no content description, so only the
     * text is announced.
     */
    val reportButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.zl_ic_reporting_error_16),
            contentDescription = null,
            modifier = Modifier
                .padding(end = DesignTokens.padding().iconPadding),
            tint = MaterialTheme.colors.reportIconTint
        )
        Text(
            text = getResourceString(R.string.consultation_button_context_item_report_conversation),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.subtitle1,
        )
    }
}
