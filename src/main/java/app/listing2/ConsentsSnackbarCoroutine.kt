/*
 * Shows error as a snackbar, with its text built by toMessage using resources and
 * DefaultErrorMessages, then calls onDone.
 */
package app.listing2

import android.content.res.Resources
import androidx.compose.material.ScaffoldState
import app.core.error.AppError
import app.core.error.DefaultErrorMessages
import app.core.error.toMessage
import kotlinx.coroutines.CoroutineScope

class ConsentsSnackbarCoroutine(
    val scaffoldState: ScaffoldState,
    val error: AppError,
    val resources: Resources,
    val onDone: () -> Unit
) {

    suspend fun run(scope: CoroutineScope) {
        scaffoldState.snackbarHostState.showSnackbar(
            message = error.toMessage(
                resources,
                DefaultErrorMessages
            )
        )
        // Reached only after showSnackbar returns, so if the launching coroutine is cancelled
        // first, onDone is skipped.
        onDone()
    }
}
