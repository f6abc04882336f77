/*
 * Drives a subcategory picker screen in Redux style: it loads the children of one category level,
 * loads dialog texts from the draft, and turns card taps into effects. Category ids flow through
 * pathEvents into a fetch whose results StateReducer folds into state. The first fetch uses the
 * last path entry, and later ones come from selectCategory or retry. Taps on cards with
 * subcategories pass through the actions flow to selectCategory.
 */
package pl.ixdavia.android.lokalnie.form.subcategories.presentation

import androidx.lifecycle.viewModelScope
import app.core.error.AppError
import app.core.flow.asFlow
import app.core.result.Result
import app.form.subcategories.SubcategoriesData
import app.form.subcategories.SubcategoriesResponse
import app.subcategories.FetchSubcategoriesDataUseCase
import app.subcategories.ReadDraftUseCase
import categories.CategoryActionData
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import either.errorOrNull
import either.fold
import either.getOrNull
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import brironor.ReduxViewModel
import subcategories.SubcategoriesAction
import subcategories.SubcategoriesViewMetadata
import subcategories.SubcategoriesViewState
import subcategories.ToViewMetadataMapper
import subcategories.SubcategoryActionData
import subcategories.ToSubcategoriesDataSelector

class SubcategoriesViewModel @AssistedInject constructor(
    private val repository: ReadDraftUseCase,
    private val subcategoryService: FetchSubcategoriesDataUseCase,
    @Assisted private val args: CategoryActionData,
) : ReduxViewModel<SubcategoriesViewState, SubcategoriesAction>(
    initialState = SubcategoriesViewState(
        title = args.title,
        subcategoriesData = SubcategoriesData(
            path = listOf(
                SubcategoriesData.Path(
                    subCategoryId = args.id,
                    subCategoryName = args.title
                )
            )
        )
    )
) {
    /**
     * Ids of the levels to load, which collectSubcategories feeds to the fetch. With no replay,
     * ids emitted before that collector starts are lost, so the first id comes from onStart
     * instead. The single extra slot lets emit return while the collector is still busy.
     */
    private val pathEvents = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /**
     * Subcategory choices that open a deeper level; the init collector loads them.
     */
    private val actions = MutableSharedFlow<Any>(extraBufferCapacity = 1)

    /**
     * Id of the level that was last requested; retry loads it again.
     */
    private var currentCategoryId: String = args.id

    /**
     * A card was tapped: an unsupported category shows the dialog, one with subcategories opens
     * the next level, a leaf is returned (after a confirmation when the draft had another category).
     */
    suspend fun onSubcategorySelected(action: SubcategoryActionData) {
        // Support is checked first, so an unsupported card shows the dialog even when it has
        // subcategories.
        when {
            !action.isSupported -> setEffect {
                with(metadata.categoryUnsupportedMetadata) {
                    SubcategoriesAction.NotSupported(alertMessage, alertRedirectActionTitle, alertAbortActionTitle)
                }
            }
            action.hasSubcategories -> actions.emit(action)
            else -> setEffect {
                // Example: the screen opened for id A and state holds B from an earlier load or
                // choice, so the leaf goes through ConfirmSelection with shouldReloadData true. A
                // null id, or A itself, selects the leaf directly.
                val shouldReloadData = selectedCategoryId != null && selectedCategoryId != args.id
                val data = action.copy(shouldReloadData = shouldReloadData)
                if (shouldReloadData) SubcategoriesAction.ConfirmSelection(data, metadata.changeCategoryMetadata)
                else SubcategoriesAction.Select(data)
            }
        }
    }

    /**
     * Retry of the error placeholder: loads the current level again.
     */
    fun retry() {
        launchWithState { _ -> pathEvents.emit(currentCategoryId) }
    }

    init {
        viewModelScope.launch {
            actions.collect { action ->
                if (action is SubcategoryActionData) selectCategory(action)
            }
        }
        // Runs with the state at launch, which still holds the initial single-entry path, so the
        // first fetch is for args.id.
        viewModelScope.launchWithState(::collectSubcategories)
        // The dialog texts come from the form metadata of the draft's category.
        viewModelScope.launch {
            repository.asFlow(Unit).collectAndSetState { response ->
                copy(
                    metadata = response.fold(SubcategoriesViewMetadata(), ToViewMetadataMapper),
                    metadataError = response.errorOrNull(),
                )
            }
        }
    }

    /**
     * flatMapLatest cancels a fetch that is still running when a newer id arrives, so only the
     * latest level's result reaches the reducer.
     */
    private suspend fun collectSubcategories(state: SubcategoriesViewState) =
        pathEvents
            .onStart(mapToCategoryId(state))
            .flatMapLatest { subcategoryService.asFlow(FetchSubcategoriesDataUseCase.Parameters(subCategoryId = it)) }
            .collectAndSetState(StateReducer.REDUCER)

    // Starts loading with the last category of the current path.
    private fun mapToCategoryId(state: SubcategoriesViewState): suspend FlowCollector<String>.() -> Unit = {
        emit(state.subcategoriesData.path.last().subCategoryId)
    }

    /**
     * Marks the chosen id as selected and records it for retry before asking for its level to be
     * loaded.
     */
    suspend fun selectCategory(action: SubcategoryActionData) {
        setState { copy(selectedCategoryId = action.id) }
        currentCategoryId = action.id
        pathEvents.emit(action.id)
    }

    private object StateReducer {
        /**
         * Keeps the path as it is and replaces only the list. On an error, the list is empty,
         * selectedCategoryId becomes null and the error is stored for the placeholder.
         */
        val REDUCER: (SubcategoriesViewState, Result<AppError, SubcategoriesResponse>) -> SubcategoriesViewState = { state, response ->
            state.copy(
                selectedCategoryId = response.getOrNull()?.categoryId,
                subcategoriesData = SubcategoriesData(
                    path = state.subcategoriesData.path,
                    subcategories = response.fold(emptyList(), ToSubcategoriesDataSelector)
                ),
                subcategoriesError = response.errorOrNull()
            )
        }
    }

    /**
     * Lets the caller supply CategoryActionData at creation time, while the use cases come from
     * injection.
     */
    @AssistedFactory
    interface SubcategoriesViewModelFactory {
        fun create(args: CategoryActionData): SubcategoriesViewModel
    }
}
