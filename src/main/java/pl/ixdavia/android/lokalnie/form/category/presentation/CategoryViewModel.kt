/*
 * Loads and syncs the form draft, turns it into the list rows of the category step, and records
 * step tracking. In the first coroutine, each fetch outcome passes through the loading tracker.
 * Each outcome is then rebuilt into a fresh CategoryState. A second coroutine mirrors the loading
 * tracker into isScreenLoading, and a third reports that the category step was opened.
 * selectCategory is called later to sync the chosen category into the draft and emit a
 * CategoryChosen effect.
 */
package pl.ixdavia.android.lokalnie.form.category.presentation

import adapter.CategoryAdapterItem
import analytics.trackingResultOf
import androidx.lifecycle.viewModelScope
import categoryui.CategoryEffect
import categoryui.CategorySelection
import categoryui.CategoryState
import common.Trigger
import draft.FetchAndSyncDraftUseCase
import draft.SyncDraftUseCase
import draft.ValidateCategoryUseCase
import kotlinx.coroutines.launch
import mvi.MviViewModel
import mvi.withLoading
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import result.Outcome
import suggestions.selectSuggested
import tracker.StepFormTracker

internal class CategoryViewModel(
    private val fetchAndSync: FetchAndSyncDraftUseCase,
    private val validate: ValidateCategoryUseCase,
    private val syncDraft: SyncDraftUseCase,
    private val stepFormTracker: StepFormTracker
) : MviViewModel<CategoryState, CategoryEffect>(CategoryState()) {

    private val trigger = Trigger<Unit>()

    init {
        viewModelScope.launch {
            collectAndSetState(
                fetchAndSync.execute(Unit).withLoading(loadingTracker)
            ) { response ->
                stepFormTracker.trackStepResult(response.toLoadState(), trackingResultOf(response))

                when (response) {
                    is Outcome.Success -> {
                        val state = response.value
                        // A category counts as selected only when its id is neither null nor
                        // empty. In that case its name is asserted non-null and throws if missing.
                        val selectedItem = if (!state.currentCategory.id.isNullOrEmpty()) {
                            CategoryState.SelectedItem(
                                state.currentCategory.id,
                                state.currentCategory.description,
                                state.currentCategory.name!!,
                                state.draftStatus is Draft.Status.Published
                            )
                        } else {
                            null
                        }
                        val isPublished = state.draftStatus is Draft.Status.Published
                        val metadata = state.categoriesMetadata
                        val categories = state.categories
                        // The selected category is shown on its own unless it is already among the suggestions
                        val isSelectedOutsideSuggestions = if (!isPublished) {
                            // selectSuggested is applied to the same inputs again below. The same
                            // suggestions are checked here and listed there only if it returns the
                            // same picks for both calls.
                            selectSuggested(categories.suggested, metadata.suggestionConfig)
                                .map { it.id }
                                .find { it == selectedItem?.id } == null
                        } else {
                            true
                        }

                        val items = ArrayList<CategoryAdapterItem>()
                        // Example: for an unpublished draft with selection A and picked
                        // suggestions [A, B], the list gets a header, A (marked selected), B and a
                        // divider. With selection C instead, only C's row takes this place.
                        if (selectedItem == null || !isSelectedOutsideSuggestions) {
                            // Without any suggested categories, neither the header nor the divider
                            // is added.
                            if (categories.suggested.isNotEmpty()) {
                                items.add(CategoryState.SuggestedHeader)
                                items.addAll(
                                    selectSuggested(categories.suggested, metadata.suggestionConfig).map { category ->
                                        CategoryState.SuggestedItem(
                                            category.id,
                                            category.name,
                                            category.iconUrl,
                                            category.path,
                                            category.synonyms,
                                            category.parentId,
                                            !category.isDisabled,
                                            selectedItem?.id == category.id
                                        )
                                    }
                                )
                                items.add(CategoryState.Divider)
                            }
                        } else {
                            items.add(selectedItem)
                        }

                        // A published draft cannot move to another category
                        if (!isPublished) {
                            items.add(CategoryState.AllHeader)
                            // Only the last entry gets true for its final flag. With three
                            // categories, only index 2 is flagged.
                            items.addAll(
                                categories.all.mapIndexed { index, category ->
                                    CategoryState.CategoryItem(
                                        category.id,
                                        category.name,
                                        category.iconUrl,
                                        category.hasSubcategories,
                                        category.synonyms,
                                        category.parentId,
                                        !category.isDisabled,
                                        index == categories.all.lastIndex
                                    )
                                }
                            )
                            items.add(CategoryState.Divider)
                        }

                        // Arguments are positional, so their order must match the CategoryState
                        // constructor. The loading flag keeps its default here until the loading
                        // coroutine copies a new value in.
                        CategoryState(
                            items,
                            state.categoriesMetadata,
                            state.changeCategoryMetadata,
                            state.currentCategory.id,
                            state.canChangeCategory
                        )
                    }
                    is Outcome.Failure -> CategoryState(error = response.error)
                }
            }
        }

        viewModelScope.launch {
            collectAndSetState(loadingTracker.observe()) { loading ->
                copy(isScreenLoading = loading)
            }
        }

        viewModelScope.launch {
            stepFormTracker.trackStepOpened(FormStepType.CATEGORY)
        }
    }

    /**
     * Suspends the caller while the draft sync flow is collected. The resulting effect carries
     * only the selection's id.
     */
    suspend fun selectCategory(selection: CategorySelection) {
        collectSuccessAndSetEffect(
            syncDraft.execute(SyncDraftUseCase.Params.Category(selection))
        ) {
            CategoryEffect.CategoryChosen(selection.id)
        }
    }
}
