/*
 * Defines the side effects the filters screen emits through FiltersViewModel; accept emits
 * ResetParameters after pushing filters to shared params.
 */
package app.filters.listing

import app.core.flow.AccountChooserMarker
import pl.ixdavia.android.lokalnie.categories.domain.model.Category
import pl.ixdavia.android.lokalnie.filters.presentation.choice.SelectableParameterData

sealed class FilterAction: AccountChooserMarker {
    /**
     * The category defaults to null, so OpenCategory() carries no chosen category.
     */
    data class OpenCategory(val category: Category? = null): FilterAction()
    object ResetCategories: FilterAction()
    data class OpenSelectableParameter(val data: SelectableParameterData) : FilterAction()
    object ResetParameters: FilterAction()
}
