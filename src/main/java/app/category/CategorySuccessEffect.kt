/*
 * Maps a successful category change to a request to refresh form metadata for the chosen category
 * id; the state and draft arguments are ignored.
 */
package app.category

import categories.CategoryAction
import categories.CategoryActionData
import categories.CategoryViewState
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft

internal class CategorySuccessEffect(private val actionData: CategoryActionData) :
    (CategoryViewState, Draft) -> CategoryAction {
    override fun invoke(state: CategoryViewState, draft: Draft): CategoryAction {
        return CategoryAction.RefreshFormMetadataByCategoryId(categoryId = actionData.id)
    }
}
