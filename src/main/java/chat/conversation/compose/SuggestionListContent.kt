/*
 * One remembered MutableState holds the chosen suggestion. It is shared by SuggestionItems and
 * SuggestionConfirmAction, and the button's enabled flag reads it, so the button follows the
 * selection on each recomposition.
 */
package chat.conversation.compose

import C.q0_2
import C.s_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import button.ButtonContent
import app.dialog.DialogState
import kotlin.jvm.internal.j_2
import app.chat.model.DeliveryOption2
import theme.AppTheme

/**
 * Lista propozycji z przyciskiem zatwierdzającym wybór; przycisk jest aktywny dopiero po zaznaczeniu pozycji.
 */
@Composable
fun SuggestionListContent(
    resources: DialogState,
    suggestions: List<DeliveryOption2>,
    onSuggestionSelected: (DeliveryOption2) -> Unit,
) {
    Column {
        // DialogCloseAction gets only the dialog state, not the selection.
        ActionButton(onClick = DialogCloseAction(resources))
        // Starts as null, so the button begins disabled. remember keeps the choice across
        // recompositions but resets it if this composable leaves composition.
        val selected: MutableState<DeliveryOption2?> = remember { mutableStateOf(null) }
        LazyColumn(
            modifier = s_2.a(Modifier),
            contentPadding = j_2.f(1, AppTheme.dimensions.listPadding),
            content = SuggestionItems(suggestions, selected),
        )
        // SuggestionConfirmAction gets the callback, the dialog state and the same selected state
        // that the list items use.
        ButtonContent(
            modifier = q0_2.g(j_2.A(Modifier, AppTheme.dimensions.screenPadding, AppTheme.dimensions.itemPadding)),
            enabled = selected.value != null,
            text = stringResource(2131951742),
            onClick = SuggestionConfirmAction(onSuggestionSelected, resources, selected),
        )
    }
}
