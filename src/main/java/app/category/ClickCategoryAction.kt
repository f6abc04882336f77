package app.category

import categories.CategoryAction
import categories.CategoryActionData
import categories.CategoryViewState
import category.sync.CategoriesSyncDraftUseCase
import brironor.ReduxCollector

internal suspend fun CategoryViewModel.clickCategory(lastState: CategoryViewState, item: CategoryActionData) {
    // Branch order matters. An unsupported item stops before its subcategories open. The update
    // effect replaces the direct draft sync only when a different category was selected before.
    when {
        !item.isSupported -> setEffect(
            CategoryStateEffect(lastState)::effect
        )

        item.hasSubcategories -> setEffect {
            CategoryAction.OpenSubcategories(item)
        }

        lastState.selectedCategoryId != null &&
            lastState.selectedCategoryId != item.id &&
            lastState.hasCategoryBeenSelectedBefore -> setEffect(
            CategoryUpdateEffect(item, lastState)::effect
        )

        else -> categoryFetcher.asFlow(
            CategoriesSyncDraftUseCase.Params.CategoryChangeAction(item)
        ).collect(
            ReduxCollector(this@clickCategory, CategorySuccessEffect(item)::effect)
        )
    }
}
