package app.filters.listing

import androidx.lifecycle.viewModelScope
import app.query.RepositoryQueryUseCase
import app.usecase.ListingTrackingUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel
import pl.ixdavia.android.lokalnie.filters.presentation.validation.FiltersValidator
import brironor.ReduxViewModel
import validation.PriceProvider

class FiltersViewModel @AssistedInject constructor (
    private val filterRepository: RepositoryQueryUseCase,
    internal val validator: FiltersValidator,
    private val priceProvider: PriceProvider,
    internal val categoryRepository: ListingTrackingUseCase,
    @Assisted focusOnPriceRange: Boolean,
    @Assisted private val sharedListingParamsViewModel: SharedListingParamsViewModel,
) : ReduxViewModel<FiltersViewState, FilterAction>(
    initialState = FiltersViewState(focusOnPriceRange = focusOnPriceRange)
) {

    init {
        viewModelScope.launch {
            // Every showProgress emission is copied into focusOnPriceRange through
            // FocusStateReducer.
            showProgress.asFlow().collectAndSetState(FocusStateReducer)
        }
        launchFilters()
        viewModelScope.launch {
            categoryRepository.firstNotNull()
                .trackOpenFilters(priceProvider, categoryRepository, accountID)
        }
    }

    internal suspend fun resetFocus() {
        withState {
            // Sets state only when the flag is set, so no redundant state is emitted.
            if (it.focusOnPriceRange) {
                launchSetState(FocusClearReducer)
            }
        }
    }

    private suspend fun loadItems(
        basicFilters: BasicFilters,
        parametersInput: ParametersInput,
        items: List<FilterItem>
    ) {
        // Reads the shared params as they are at load time, not from the emission that started
        // this load.
        val parameters = sharedListingParamsViewModel.currentParams.first()
        setState { copy(
            parameters = parameters,
            basicFilters = basicFilters,
            parametersInput = parametersInput,
            items = items
        ) }
    }

    // Reloads the filter parameters whenever the shared listing params change.
    fun launchFilters() {
        viewModelScope.launch {
            sharedListingParamsViewModel.state.collect {
                val params = it.values
                // With no category selected, the repository is not queried. Parameters and items
                // are loaded empty.
                val categoryId = params.basicFilters.category?.id ?: return@collect loadItems(
                    basicFilters = params.basicFilters,
                    parametersInput = ParametersInput.EMPTY,
                    items = emptyList()
                )
                // Inside the outer collect, so it runs once for each shared-params emission.
                filterRepository.asFlow(categoryId)
                    .showProgress(showProgress)
                    .collect {
                        // Parameter input and items come from the same prepared input, so both
                        // match the same events and errors.
                        val input = it.events.prepareInput(it.errors)
                        val parametersInput = input.extractInput()
                        val items = input.prepareItems(params)
                        loadItems(
                            basicFilters = params.basicFilters,
                            parametersInput = parametersInput,
                            items = items
                        )
                    }
            }
        }
    }

    /**
     * The assisted arguments are passed per creation; the other dependencies are injected.
     */
    @AssistedFactory
    interface FiltersViewModelFactory {
        fun create(
            focusOnPriceRange: Boolean,
            sharedParams: SharedListingParamsViewModel,
        ): FiltersViewModel
    }

    object FocusStateReducer : (FiltersViewState, Boolean) -> FiltersViewState {
        override fun invoke(prevState: FiltersViewState, arg: Boolean): FiltersViewState {
            return prevState.copy(focusOnPriceRange = arg)
        }
    }
}
