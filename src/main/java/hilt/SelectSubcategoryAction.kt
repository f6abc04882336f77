/*
 * Decides what tapping a subcategory does: show the unsupported dialog, drill into its children,
 * or finish the selection as an effect.
 */
package hilt

import androidx.lifecycle.viewModelScope
import pl.ixdavia.android.lokalnie.form.subcategories.presentation.SubcategoriesViewModel
import subcategories.SubcategoryActionData

class SelectSubcategoryAction(
    private val selection: SubcategoryActionData,
    private val viewModel: SubcategoriesViewModel
) {
    suspend operator fun invoke() {
        // Branch order matters: the support check comes first, so an unsupported category opens
        // the dialog even if it has children. The last two branches together cover every supported
        // case.
        when {
            !selection.isSupported -> viewModel.setEffect { ShowUnsupportedCategoryDialog }
            selection.hasSubcategories -> viewModel.selectCategory(selection)
            !selection.hasSubcategories -> viewModel.launchSetEffect(viewModel.viewModelScope) {
                processSubcategorySelection(selection)
            }
        }
    }
}
