/*
 * Closed set of actions, each an AccountChooserMarker: open a buy-process URL, report a logout
 * AppError, or dismiss.
 */
package app.more2

import app.core.error.AppError
import app.core.flow.AccountChooserMarker

sealed class MoreAction : AccountChooserMarker {
    data class OpenBuyProcess(val url: String) : MoreAction()
    data class LogoutError(val error: AppError) : MoreAction()
    object Dismiss : MoreAction()
}
