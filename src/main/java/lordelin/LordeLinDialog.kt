/*
 * Renders the report confirmation panel: a caption above a row holding a dismiss button and a
 * submit button. The caller owns the consent flag and both callbacks, and the panel only reads
 * them. Spacing comes from dimensions(), which returns one shared object holding two theme
 * paddings.
 */
package lordelin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dialog.lightSurface
import app.theme.AppTheme
import dimens.button as PrimaryButton
import dimens.outlinedButton as SecondaryButton
import palette.primaryTextColor

/** The paddings this dialog reads as dimensions(). */
private object ReportDialogDimensions {
    /**
     * Both values are read once, when the object is first accessed, so later changes to these
     * AppTheme values do not reach this dialog.
     */
    val screenPadding = AppTheme.dimens.screenPadding
    val itemSpacing = AppTheme.spacing.itemSpacing
}

private fun dimensions() = ReportDialogDimensions

@Composable
fun ShowReportDialog(
    consented: Boolean,
    submitReport: () -> Unit,
    dismissInReport: () -> Unit
) {
    // The background comes before the padding, so the surface colour also fills the padded
    // margins; no bottom padding is set.
    Column(
        modifier =
            Modifier
                .background(MaterialTheme.colors.lightSurface())
                .padding(
                    start = dimensions().screenPadding,
                    top = dimensions().itemSpacing,
                    end = dimensions().screenPadding
                ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(2131951649),
            color = MaterialTheme.colors.primaryTextColor,
            style = MaterialTheme.typography.caption
        )
        Row(modifier = Modifier.padding(top = dimensions().itemSpacing)) {
            // Both buttons take weight 1f, so they split the row width left after the fixed spacer
            // equally, and this one only calls dismissInReport.
            SecondaryButton(
                text = stringResource(2131951647),
                modifier = Modifier.weight(1f),
                onClick = dismissInReport
            )
            Spacer(Modifier.width(dimensions().itemSpacing))
            // The submit button stays disabled until the user has given consent.
            PrimaryButton(
                text = stringResource(2131951648),
                modifier = Modifier.weight(1f),
                enabled = consented,
                onClick = submitReport
            )
        }
    }
}
