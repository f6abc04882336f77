package app.category

import categories.CategoryActionData
import categoryupdate.CategoryUpdate

// Changes the draft's category and, once that succeeds, asks for the form metadata of the new category.
suspend fun CategoryViewModel.updateCategory(categoryActionData: CategoryActionData) {
    // The effect refreshes form metadata by the same category id sent in the change.
    categoryFetcher
        .asFlow(CategoryUpdate.Action.CategoryChangeAction(categoryActionData))
        .collectSuccessAndSetEffect(CategorySuccessEffect(categoryActionData))
}
