package category.sync

import app.core.result.Result
import app.ui.mapRight
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft

/**
 * The category-selected flag arrives here as isEditing and is stored as hasCategoryBeenSelectedBefore.
 */
suspend fun executeCategoriesSuspend(
    result: Result<Any, CategoriesFetchAndSyncUseCase.Data>,
    draftState: Draft,
    isEditing: Boolean
) = result.mapRight(
    BuildCategoriesResult(
        draftState = draftState,
        isEditing = isEditing
    )
)
