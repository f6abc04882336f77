/*
 * Retries after a failure: it reloads metadata only if the last load failed, then re-emits the
 * current path id.
 */
package hilt

import da.u_2
import pl.ixdavia.android.lokalnie.form.subcategories.presentation.SubcategoriesViewModel
import subcategories.SubcategoriesViewState

class RetrySubcategoriesAction(
    private val viewModel: SubcategoriesViewModel
) {
    suspend operator fun invoke(state: SubcategoriesViewState) {
        if (state.metadataError != null) {
            viewModel.launchMetadata()
        }
        // This runs whether or not there was an error, so the subcategory list is always requested
        // again for the path taken through u_2.c0.
        val path = u_2.c0(state.subcategoriesData.path).id
        viewModel.pathEvents.emit(path)
    }
}
