/*
 * Holds the state of the extended parameter screen as a Redux-style view model and loads its
 * choices. The initial state is built from the extra's preselected items. init starts three
 * coroutines: two mirror progress counters into state through reducers, and the third runs the
 * first fetch. Each fetch counts itself on progressCounter and turns every emission of the use
 * case into state through ItemsLoadedReducer.
 */
package pl.ixdavia.android.lokalnie.form.extendedparameter.presentation

import androidx.lifecycle.viewModelScope
import app.form.Parameter.ChoiceParameter.ChoiceItem as Parameter
import kotlinx.coroutines.launch
import app.extended.parameters.ParameterResult as ExtendedParameterEffects
import app.extended.parameters.ExtendedParameterExtra
import app.extended.parameters.ExtendedParameterViewState
import app.activity.ItemsLoadedReducer
import app.activity.SetFlagReducer
import app.activity.SetLoadingReducer
import app.core.progress.withProgress
import app.core.flow.invoke
import brironor.ProgressCounter
import brironor.ReduxViewModel
import app.form.draft.GetRelatedParametersUseCase
import form.extendedparameter.FetchSingleParameterUseCase

class ExtendedParameterViewModel(
    private val extra: ExtendedParameterExtra,
    private val fetchSingleParameterUseCase: FetchSingleParameterUseCase,
    val getRelatedParametersUseCase: GetRelatedParametersUseCase,
): ReduxViewModel<ExtendedParameterViewState, ExtendedParameterEffects>(
    initialState(extra)
) {
    /**
     * Counts the selection work separately from loading; init maps its flow into state through
     * SetFlagReducer.
     */
    val selectProgressCounter = ProgressCounter()

    init {
        // The counter collectors are launched before the fetch, so they are already collecting
        // when the fetch starts counting progress.
        viewModelScope.launch {
            progressCounter.progressFlow()
                .collectState(SetLoadingReducer)
        }
        viewModelScope.launch {
            selectProgressCounter.progressFlow()
                .collectState(SetFlagReducer)
        }
        viewModelScope.launch {
            fetchParameters()
        }
    }

    /**
     * Can be called again to retry. withProgress counts the call on progressCounter, which this
     * class does not declare, so loading state follows it while it runs.
     */
    suspend fun fetchParameters() {
        FetchSingleParameterUseCase.Params(
            parameterId = extra.id
        ).let { params ->
            fetchSingleParameterUseCase(params)
                .withProgress(progressCounter)
                .collectState(ItemsLoadedReducer)
        }
    }

    /**
     * Lets the extra be supplied when the view model is built, since it is known only at runtime.
     */
    interface ViewModelFactory {
        fun create(extra: ExtendedParameterExtra): ExtendedParameterViewModel
    }

    private companion object {

        /**
         * Maps each preselected entry to a ChoiceItem keeping id, title and hasRelatedParameter;
         * toSet keeps one copy of equal items. Everything else starts empty, false or null, so the
         * first render shows an empty list until the fetch emits.
         */
        fun initialState(extra: ExtendedParameterExtra): ExtendedParameterViewState =
            extra.selected
                .map(
                    transform = { param -> Parameter(param.id, param.title, param.hasRelatedParameter) }
                ).toSet()
                .let { selected ->
                    ExtendedParameterViewState(
                        extendedParameterExtra = extra,
                        query = "",
                        parameters = emptyList(),
                        selectedParameters = selected,
                        fetchParameterProgress = false,
                        selectParametersProgress = false,
                        fetchParametersError = null,
                        selectParametersError = null,
                        items = emptyList()
                    )
                }
    }
}
