package filters.choice

import androidx.lifecycle.viewModelScope
import app.usecase.ListingTrackingUseCase
import billing.ListingTrackingEvent
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.filters.presentation.choice.SelectableParameterData
import brironor.ReduxViewModel

/**
 * The initial state copies choices and selection from the incoming data; the filter phrase always
 * starts empty.
 */
class ChoiceViewModel @AssistedInject constructor(
        @Assisted data: SelectableParameterData,
        private val listingTracking: ListingTrackingUseCase
) : ReduxViewModel<ChoiceViewState, ChoiceAction>(
        ChoiceViewState(
                parameterId = data.id,
                parameterTitle = data.title,
                choices = data.availableChoices,
                selectedChoices = data.selectedChoices,
                filterPhrase = ""
        )
) {

    @AssistedInject.Factory
    interface Factory {
        fun create(parameter: SelectableParameterData): ChoiceViewModel
    }

    init {
        // Tracking runs once per view model creation, in viewModelScope, so it is cancelled if the
        // model is cleared first.
        viewModelScope.launch {
            trackOpenChoices()
        }
    }

    /** The toolbar's navigation and the clear button (enabled while something is selected): the selection is cleared. */
    fun onBackPressed() = launchSetState(reducer = ResetStateLambda)

    /** The confirm button: the screen closes with the selected choices. */
    fun resultCreated() = launchSetEffect(reducer = ToChoiceResult)

    /** The debounced search field: the list keeps the choices whose names hold the phrase. */
    fun searchPhraseChanged(phrase: String) = launchSetState { copy(filterPhrase = phrase) }

    private suspend fun trackOpenChoices() {
        listingTracking.execute(ListingTrackingEvent.ListingFilterApplied)
    }
}
