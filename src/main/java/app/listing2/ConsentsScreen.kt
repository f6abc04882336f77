/*
 * Builds the consents screen as a Scaffold. ConsentsErrorMessage supplies the top bar,
 * ConsentsSingletons supplies the snackbar host, and ConsentsContent fills the body using the
 * inner padding. Sharing scaffoldState lets the body's approval-error snackbar appear in this
 * scaffold.
 */
package app.listing2

import android.content.res.Resources
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import consents2.ConsentItem
import consents2.ConsentsViewState
import app.theme.colorSeventh

class ConsentsScreen(
    val scaffoldState: ScaffoldState,
    val onDismiss: () -> Unit,
    val flags: Int,
    val state: ConsentsViewState,
    val onSave: () -> Unit,
    val onLinkClick: (String) -> Unit,
    val onToggle: (ConsentItem, Boolean) -> Unit,
    val resources: Resources,
    val onDone: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // onSave fills ConsentsContent's onDismiss slot, so the error placeholders' actions call
        // onSave, while the top bar's click calls onDismiss.
        Scaffold(
            backgroundColor = MaterialTheme.colors.colorSeventh,
            scaffoldState = scaffoldState,
            topBar = { ConsentsErrorMessage(flags, onDismiss)() },
            snackbarHost = ConsentsSingletons.snackbarHost,
            content = { innerPadding ->
                ConsentsContent(
                    state,
                    onSave,
                    flags,
                    onLinkClick,
                    onToggle,
                    scaffoldState,
                    resources,
                    onDone
                )(innerPadding)
            }
        )
    }
}
