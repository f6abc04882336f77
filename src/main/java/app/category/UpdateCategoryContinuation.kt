package app.category

import categories.CategoryActionData
import app.core.flow.asFlow
import category.sync.CategoriesSyncDraftUseCase

// Changes the draft's category and, once that succeeds, asks for the form metadata of the new category.
suspend fun CategoryViewModel.changeCategory(categoryActionData: CategoryActionData) {
    // The effect refreshes form metadata by the same category id sent in the change.
    categoryFetcher
        .asFlow(CategoriesSyncDraftUseCase.Params.CategoryChangeAction(categoryActionData))
        .collectSuccessAndSetEffect(CategorySuccessEffect(categoryActionData))
}
