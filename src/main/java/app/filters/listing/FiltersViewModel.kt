/*
 * Holds the filters screen state in a ReduxViewModel and keeps it in step with a shared listing
 * params view model. Construction starts three things: copying progress into state, the filter
 * load, and open tracking. Each shared-params emission either loads empty parameters when no
 * category is set, or streams the category's parameters from the search use case into
 * ListingParamsCollector. accept writes the current state back into the shared params and then
 * emits a ResetParameters effect.
 */
package app.filters.listing

import androidx.lifecycle.viewModelScope
import app.core.flow.asFlow
import app.core.flow.withProgress
import app.filters.domain.SearchUseCase
import app.usecase.ListingTrackingUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel
import pl.ixdavia.android.lokalnie.filters.presentation.validation.FiltersValidator
import brironor.ReduxViewModel
import app.offer.Attribute

/**
 * focusOnPriceRange only seeds the initial state. The shared params view model is supplied at
 * creation through FiltersViewModelFactory.
 */
class FiltersViewModel @AssistedInject constructor (
    private val filterRepository: SearchUseCase,
    internal val validator: FiltersValidator,
    internal val categoryRepository: ListingTrackingUseCase,
    @Assisted focusOnPriceRange: Boolean,
    @Assisted private val sharedListingParamsViewModel: SharedListingParamsViewModel,
) : ReduxViewModel<FiltersViewState, FilterAction>(
    initialState = FiltersViewState(focusOnPriceRange = focusOnPriceRange)
) {

    /**
     * Holds the running load so launchFilters can cancel it before starting a new one. Without
     * this, retry would leave two collectors setting state.
     */
    private var loadJob: Job? = null

    init {
        viewModelScope.launch {
            // Every progress emission is copied into progress through FocusStateReducer.
            progressCounter.asFlow().collectAndSetState(FocusStateReducer)
        }
        // Starts loading as soon as the view model exists; retry calls it again.
        launchFilters()
        viewModelScope.launch {
            trackOpenFiltersCoroutine()
        }
    }

    internal suspend fun resetFocus() {
        withState {
            // The reducer is launched only while the flag is set, so calls after it has been
            // cleared change nothing.
            if (it.focusOnPriceRange) {
                launchSetState(reducer = FocusClearReducer)
            }
        }
    }

    private suspend fun loadItems(
        basicFilters: BasicFilters,
        parametersInput: ParametersInput,
        items: List<Attribute>
    ) {
        // Reads the listing's offered conditions and radiuses as they are at load time, not from
        // the emission that started this load.
        val pageInfo = sharedListingParamsViewModel.viewState.first()
        setState(SetStateUpdate(pageInfo, basicFilters, items, parametersInput))
    }

    // Reloads the filter parameters whenever the shared listing params change.
    fun launchFilters() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            sharedListingParamsViewModel.state.collect {
                val params = it.values
                // With no category on basicFilters, this emission loads ParametersInput.EMPTY and
                // no attributes. The repository is not called and progress is not counted.
                val categoryId = params.basicFilters.category?.id ?: return@collect loadItems(
                    basicFilters = params.basicFilters,
                    parametersInput = ParametersInput.EMPTY,
                    items = emptyList()
                )
                // This inner collect runs inside the outer collect's lambda. Later shared-param
                // emissions are handled only after this repository flow completes.
                filterRepository.asFlow(categoryId)
                    .withProgress(progressCounter)
                    .collect(ListingParamsCollector(this@FiltersViewModel, it))
            }
        }
    }

    // The view's calls: show results writes the filters into the listing's shared params and
    // closes, the toolbar's close and back close without them, the clear-all button resets them.
    fun accept() = viewModelScope.launch {
        // The current state and this view model are handed to SharedParamsUpdate, which the shared
        // view model reduces. The effect is set only after that.
        withState { sharedListingParamsViewModel.reduce(SharedParamsUpdate(this@FiltersViewModel, it)) }
        setEffect { FilterAction.ResetParameters }
    }

    /**
     * Close and back press share one path.
     */
    fun close() = backPressed()

    fun backPressed() = viewModelScope.launch { backPressedCoroutine() }

    fun applyFilters() = launchSetState(reducer = ResetFiltersState)

    fun clickCategoryAction() = viewModelScope.launch { clickCategoryCoroutine() }

    fun clickLocationAction() = viewModelScope.launch { clickLocationCoroutine() }

    fun retry() {
        // The error is cleared before the load restarts, so the view leaves the error state while
        // the new load runs.
        launchSetState { copy(error = null) }
        launchFilters()
    }

    /**
     * Both this and updateState pass the reducer unchanged to launchSetState in the caller's
     * scope.
     */
    fun dispatchAction(scope: CoroutineScope, reducer: (FiltersViewState) -> FiltersViewState) =
        launchSetState(scope, reducer)

    fun updateState(scope: CoroutineScope, reducer: (FiltersViewState) -> FiltersViewState) =
        launchSetState(scope, reducer)

    fun dispatchSideEffect(scope: CoroutineScope, effect: (FiltersViewState) -> FilterAction) =
        launchSetEffect(scope, effect)

    typealias Factory = FiltersViewModelFactory

    companion object {
        /**
         * Gives callers outside the class, such as the collector, a way into the private
         * loadItems.
         */
        @JvmStatic
        suspend fun setSuccessState(viewModel: FiltersViewModel, basicFilters: BasicFilters,
                                    parametersInput: ParametersInput, items: List<Attribute>) =
            viewModel.loadItems(basicFilters, parametersInput, items)
    }

    @AssistedFactory
    interface FiltersViewModelFactory {
        fun create(
            focusOnPriceRange: Boolean,
            sharedParams: SharedListingParamsViewModel,
        ): FiltersViewModel
    }

    object FocusStateReducer : (FiltersViewState, Boolean) -> FiltersViewState {
        /**
         * Copies only the Boolean into progress. focusOnPriceRange is left untouched.
         */
        override fun invoke(prevState: FiltersViewState, arg: Boolean): FiltersViewState {
            return prevState.copy(progress = arg)
        }
    }
}
