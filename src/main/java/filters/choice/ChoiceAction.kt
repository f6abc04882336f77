/*
 * One-off effects of the choice view model; Close carries the current selection's result.
 */
package filters.choice

import app.core.flow.AccountChooserMarker
import pl.ixdavia.android.lokalnie.filters.presentation.choice.SelectableParameterResult

sealed class ChoiceAction : AccountChooserMarker {
    data class Close(val result: SelectableParameterResult) : ChoiceAction()
}
