/*
 * Holds two small Compose pieces. One wraps LokalnieModalBottomSheetLayout so callers write sheet
 * content in a ColumnScope. The other shows the centred error text of a list page that failed to
 * load.
 */
package app.dialog

import pl.ixdavia.android.lokalnie.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

/** LokalnieModalBottomSheetLayout whose sheet content is laid out in a column. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AppModalBottomSheetLayout(
    sheetState: ModalBottomSheetState,
    sheetContent: @Composable ColumnScope.() -> Unit,
    content: @Composable () -> Unit
) = LokalnieModalBottomSheetLayout(
    sheetState = sheetState,
    sheetContent = { Column { sheetContent() } },
    content = content
)

/** The error row of a conversations list page that failed to load. */
@Composable
fun ConversationBodyError(modifier: Modifier = Modifier) {
    // fillMaxWidth comes after the caller's modifier, so the text spans its parent and
    // TextAlign.Center centres it across that width rather than within the text's own bounds.
    Text(
        text = stringResource(R.string.error_something_went_wrong_message),
        modifier = modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body2,
    )
}
