package app.clicks

import androidx.lifecycle.viewModelScope
import app.core.flow.unitFlowFromUseCase
import app.photo.field.FormEvent
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.form.main.presentation.FormViewModel

// Removes the stored draft, then marks it in the state and emits the matching effect
fun FormViewModel.clearCurrentDraft() {
    viewModelScope.launch {
        // State and effect are set for every value the flow emits; if it emits nothing, neither is
        // set.
        unitFlowFromUseCase(clearDraftUseCase).collect {
            setState { copy(isDraftCleared = true) }
            setEffect { FormEvent.DraftCleared }
        }
    }
}
