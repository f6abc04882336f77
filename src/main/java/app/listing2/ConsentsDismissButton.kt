/*
 * Shows DismissApprovalWarningSheet with a ConsentsDismissLauncher over scope and sheetState as
 * its first callback and onDismiss as its second.
 */
package app.listing2

import L.X0_2
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

class ConsentsDismissButton(
    val onDismiss: () -> Unit,
    val flags: Int,
    val scope: CoroutineScope,
    val sheetState: X0_2
) {
    @Composable
    operator fun invoke() {
        DismissApprovalWarningSheet(
            ConsentsDismissLauncher(scope, sheetState),
            onDismiss
        )
    }
}
