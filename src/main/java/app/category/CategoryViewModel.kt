/*
 * Drives the category step of a form: at construction it collects the categories fetch-and-sync
 * flow and turns each Result into a complete CategoryViewState. That state's adapter list holds
 * the selected category or the suggestions plus, outside edit mode, the base categories. A second
 * collector mirrors the shared progress counter into isProgress, and a third coroutine sets up
 * load tracking for the CATEGORY step. User actions enter through the public methods, which either
 * launch suspend helpers or dispatch ClickCategoryAction. getFirstLevelCategories refreshes the
 * fetch flow, which then emits again through the first collector.
 */
package app.category

import androidx.lifecycle.viewModelScope
import app.core.result.Result
import app.form.ui.StepFormTracker
import app.list.ListItem
import app.ui.takeLimited
import categories.CategoryAction
import categories.CategoryActionData
import categories.CategoryViewState
import category.sync.CategoriesFetchAndSyncUseCase
import category.sync.CategoriesSyncDraftUseCase
import category.sync.CategoryParametersUseCase
import app.core.progress.withProgress
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import brironor.ReduxViewModel

/**
 * categoryFetcher is internal rather than private because the clickCategory extension function
 * reads it.
 */
class CategoryViewModel(
    private val categoryRepository: CategoriesFetchAndSyncUseCase,
    internal val categoryNavigator: CategoryParametersUseCase,
    internal val categoryFetcher: CategoriesSyncDraftUseCase,
    internal val stepHandler: StepFormTracker
) : ReduxViewModel<CategoryViewState, CategoryAction>(CategoryViewState()) {

    init {
        viewModelScope.launch {
            // Each emission first reports its error, or null on success, to stepHandler, then
            // replaces the whole state with the value the lambda returns.
            collectAndSetState(
                categoryRepository.wrapAsFlow(Unit).withProgress(progressCounter)
            ) { input ->
                stepHandler.updateState(false, input.errorOrNull())

                // A Right builds the full list below; a Failure yields a state with only error
                // set, so the previous list is dropped.
                when (input) {
                    is Result.Right -> {
                        val categoriesState = input.value
                        val selectedCategoryData = categoriesState.selectedCategoryData
                        val formAction = categoriesState.formAction

                        val selectedCategoryId = selectedCategoryData.categoryId
                        val isEditMode = formAction is Draft.FormAction.Edit

                        // An empty id counts as no selection, the same as null.
                        val selectedCategory = if (!selectedCategoryId.isNullOrEmpty()) {
                            CategoryViewState.SelectedCategoryItem(
                                id = selectedCategoryId,
                                iconUrl = selectedCategoryData.categoryIconUrl,
                                breadcrumbs = selectedCategoryData.categoryBreadcrumbs!!,
                                isOfferEdition = isEditMode
                            )
                        } else {
                            null
                        }

                        val categoriesMetadata = categoriesState.categoriesMetadata
                        val categoriesData = categoriesState.categoriesData

                        // In edit mode, or when the selected category is not among the suggested ones,
                        // the selected category is shown instead of the suggestions.
                        val scrollToSelectedCategoryExpected = isEditMode ||
                            categoriesData.suggestedCategories
                                .takeLimited(categoriesMetadata.suggestedCategoriesMaxReturned)
                                .map { it.id }
                                .firstOrNull { it == selectedCategory?.id } == null
                        // Example outside edit mode, with the selected id among 3 suggestions and
                        // 2 base categories: ErrorCategoryItem, 3 SuggestedCategoryItem (one with
                        // isSelected), ProgressCategoryItem, LoadingCategoryItem, 2
                        // BaseCategoryItem (the second with isItemLast), ProgressCategoryItem, 9
                        // items in all.
                        val loadedListData = ArrayList<ListItem>().apply {
                            if (selectedCategory != null && scrollToSelectedCategoryExpected) {
                                add(selectedCategory)
                            } else {
                                // With no selected item shown and no suggestions, this whole
                                // section, including the items around it, is left out.
                                if (categoriesData.suggestedCategories.isNotEmpty()) {
                                    add(CategoryViewState.ErrorCategoryItem)
                                    addAll(
                                        categoriesData.suggestedCategories
                                            .takeLimited(categoriesMetadata.suggestedCategoriesMaxReturned)
                                            .map { category ->
                                                CategoryViewState.SuggestedCategoryItem(
                                                    id = category.id,
                                                    name = category.name,
                                                    iconUrl = category.iconUrl,
                                                    breadcrumbs = category.breadcrumbs,
                                                    supportedOfferFormType = category.supportedOfferFormType,
                                                    supportedFormsOfSale = category.supportedFormsOfSale,
                                                    isSupported = !category.isHidden,
                                                    isSelected = selectedCategory?.id == category.id
                                                )
                                            }
                                    )
                                    add(CategoryViewState.ProgressCategoryItem)
                                }
                            }

                            // In edit mode the list ends after the selected item or the
                            // suggestions; the base categories are added only outside edit mode.
                            if (!isEditMode) {
                                add(CategoryViewState.LoadingCategoryItem)
                                val currentBaseCategories = categoriesData.baseCategories
                                // isItemLast is true only for the final index, so with 3 base
                                // categories only index 2 gets it; an empty list adds no items,
                                // but the items around it still appear.
                                addAll(
                                    currentBaseCategories.mapIndexed { index, category ->
                                        CategoryViewState.BaseCategoryItem(
                                            id = category.id,
                                            name = category.name,
                                            iconUrl = category.iconUrl,
                                            hasSubcategories = category.hasSubcategories,
                                            supportedFormsOfSale = category.supportedFormsOfSale,
                                            supportedOfferFormType = category.supportedOfferFormType,
                                            isSupported = !category.isHidden,
                                            isItemLast = index == currentBaseCategories.lastIndex
                                        )
                                    }
                                )

                                add(CategoryViewState.ProgressCategoryItem)
                            }
                        }
                        // The state is built anew rather than copied, so fields not passed here,
                        // isProgress among them, take the constructor defaults until the progress
                        // collector emits again; selectedCategoryId is the raw id, so an empty one
                        // is kept even though no selected item was built.
                        CategoryViewState(
                            categoryAdapterItems = loadedListData,
                            categoriesMetadata = categoriesMetadata,
                            changeCategoryMetadata = categoriesState.changeCategoryMetadata,
                            selectedCategoryId = selectedCategoryData.categoryId,
                            hasCategoryBeenSelectedBefore = categoriesState.hasCategoryBeenSelectedBefore
                        )
                    }

                    is Result.Failure -> CategoryViewState(error = input.error)
                }
            }
        }

        viewModelScope.launch {
            // Mirrors the progress counter shared with the fetch flow above into isProgress,
            // keeping the other fields.
            collectAndSetState(progressCounter.observeProgress()) { isLoading ->
                copy(isProgress = isLoading)
            }
        }

        // Runs in its own coroutine, independent of the two collectors above, so it does not wait
        // on either of them.
        viewModelScope.launch {
            stepHandler.setupTrackLoadStep(FormStepType.CATEGORY)
        }
    }

    // The step's actions, as SelectCategoryFragment, its list delegates and its dialogs call them.
    fun updateCategory(categoryActionData: CategoryActionData) = viewModelScope.launch { changeCategory(categoryActionData) }

    /**
     * submitSelectedSubCategory and confirmCategory dispatch the same ClickCategoryAction, so both
     * go through the same branches in clickCategory.
     */
    fun submitSelectedSubCategory(item: CategoryActionData) = launchWithState(viewModelScope, ClickCategoryAction(this, item))

    fun confirmCategory(item: CategoryActionData) = launchWithState(viewModelScope, ClickCategoryAction(this, item))

    /**
     * The current state is passed straight to openWebView.
     */
    fun confirmUnsupportedCategory() = launchWithState { openWebView(it) }

    fun validateStep() = viewModelScope.launch { validateCategoryStep() }

    // Retry after a failed load: the fetch-and-sync flow fetches the categories again.
    fun getFirstLevelCategories() = categoryRepository.refresh()
}
