/*
 * One-shot events from the view model: two closing signals, and an error snackbar carrying the
 * AppError to display.
 */
package report.conversation

import app.core.error.AppError
import app.core.flow.AccountChooserMarker

sealed class LordeLinEffect : AccountChooserMarker {
    object Dismissed : LordeLinEffect()
    object Completed : LordeLinEffect()
    data class ShowErrorSnackbar(val error: AppError) : LordeLinEffect()
}
