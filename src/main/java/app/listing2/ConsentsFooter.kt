/*
 * Lays out a heading, a body text and a primary button in a column. All texts come from string
 * resources, and all spacing comes from appDimens. One button click runs both callbacks.
 */
package app.listing2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.appDimens
import app.ui.button.PrimaryButton

class ConsentsFooter(changed: Int, val onPrimaryClick: () -> Unit, val onSecondaryClick: () -> Unit) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(appDimens().spacingLarge)
        ) {
            Text(
                text = stringResource(2131952306),
                style = MaterialTheme.typography.h5
            )
            Text(
                text = stringResource(2131952305),
                modifier = Modifier
                    .padding(top = appDimens().spacingSmall),
                style = MaterialTheme.typography.body2
            )
            // The click lambda is remembered with both callbacks as keys, so PrimaryButton keeps
            // the same onClick across recompositions until either callback changes.
            PrimaryButton(
                text = stringResource(2131952304),
                modifier = Modifier.padding(top = appDimens().spacingLarge),
                onClick = remember(onPrimaryClick, onSecondaryClick) {
                    {
                        // onPrimaryClick runs first, and onSecondaryClick is still called
                        // afterwards in the same click.
                        onPrimaryClick()
                        onSecondaryClick()
                    }
                }
            )
        }
    }
}
