/*
 * Invoking it composes DismissApprovalWarningSheet, passing onPrimaryClick and onSecondaryClick in
 * that positional order.
 */
package app.listing2

import androidx.compose.runtime.Composable

/**
 * Restarts [DismissApprovalWarningSheet] with the captured arguments.
 */
class ConsentsFooterUpdater(val changedFlags: Int, val onPrimaryClick: () -> Unit, val onSecondaryClick: () -> Unit) {

    @Composable
    operator fun invoke() {
        DismissApprovalWarningSheet(onPrimaryClick, onSecondaryClick)
    }

}
