/*
 * Top bar composable: a TopAppBar with its title from a string resource, whose primary click calls
 * onRetry.
 */
package app.listing2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog.TopAppBar

class ConsentsErrorMessage(val flags: Int, val onRetry: () -> Unit) {
    @Composable
    operator fun invoke() {
        TopAppBar(
            title = stringResource(2131952303),
            onPrimaryClick = onRetry
        )
    }
}
