/*
 * Shows a circular progress indicator inside LoadingIndicator, padded at the bottom by
 * bottomPadding from StateAccess.resolve().
 */
package app.chat.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.state4.StateAccess

@Composable
fun LoadingIndicatorContent() {
    LoadingIndicator(modifier = Modifier.padding(bottom = StateAccess.resolve().bottomPadding)) {
        Progress(type = ProgressType.CIRCULAR)
    }
}
