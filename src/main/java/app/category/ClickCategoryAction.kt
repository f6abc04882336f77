/*
 * Routes a category click by checking in order: unsupported categories emit CategoryStateEffect
 * with the state, and ones with subcategories emit OpenSubcategories. Switching away from an
 * earlier, different selection emits CategoryUpdateEffect. Anything else syncs the draft through
 * categoryFetcher, whose results a ReduxCollector turns into CategorySuccessEffect.
 */
package app.category

import categories.CategoryAction
import categories.CategoryActionData
import categories.CategoryViewState
import category.sync.CategoriesSyncDraftUseCase
import brironor.ReduxCollector
import app.core.flow.asFlow

// A click on a category of the list, run with the state current at dispatch (CategoryViewModel.confirmCategory).
internal class ClickCategoryAction(private val viewModel: CategoryViewModel, private val item: CategoryActionData) :
    suspend (CategoryViewState) -> Unit {
    override suspend fun invoke(lastState: CategoryViewState) = viewModel.clickCategory(lastState, item)
}

internal suspend fun CategoryViewModel.clickCategory(lastState: CategoryViewState, item: CategoryActionData) {
    when {
        !item.isSupported -> setEffect(
            CategoryStateEffect(lastState)
        )

        item.hasSubcategories -> setEffect {
            CategoryAction.OpenSubcategories(item)
        }

        // Example: with A selected before, clicking B gives the update effect; clicking A again,
        // or making a first pick, falls through to the sync.
        lastState.selectedCategoryId != null &&
            lastState.selectedCategoryId != item.id &&
            lastState.hasCategoryBeenSelectedBefore -> setEffect(
            CategoryUpdateEffect(item, lastState)
        )

        else -> categoryFetcher.asFlow(
            CategoriesSyncDraftUseCase.Params.CategoryChangeAction(item)
        ).collect(
            ReduxCollector(this@clickCategory, CategorySuccessEffect(item))
        )
    }
}
