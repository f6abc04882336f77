/*
 * Merges a metadata result into the subcategories view state.
 */
package hilt

import app.core.result.Result
import either.errorOrNull
import either.foldRight
import subcategories.SubcategoriesViewMetadata
import subcategories.SubcategoriesViewState
import subcategories.ToViewMetadataMapper

internal object ResponseStateUpdater : (SubcategoriesViewState, Result<SubcategoriesViewMetadata>) -> SubcategoriesViewState {
    override fun invoke(state: SubcategoriesViewState, response: Result<SubcategoriesViewMetadata>): SubcategoriesViewState {
        // A failed result yields SubcategoriesViewMetadata(0), and a successful one is mapped with
        // ToViewMetadataMapper. Any error is kept in metadataError so the retry action can see
        // that metadata must be reloaded.
        return state.copy(
            metadata = response.foldRight(SubcategoriesViewMetadata(0), ToViewMetadataMapper::map),
            metadataError = response.errorOrNull
        )
    }
}
