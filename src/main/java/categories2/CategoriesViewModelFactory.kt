/*
 * Creates CategoriesViewModel through the fragment's own CategoriesViewModel.Factory, turning the
 * fragment's arguments into a CategoryRef. Every input is read from the fragment when create is
 * called, not when the factory is built.
 */
package categories2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.categories3.CategoryRef
import app.categories3.CategoriesViewModel
import pl.ixdavia.android.lokalnie.categories.domain.model.Category
import pl.ixdavia.android.lokalnie.categories.domain.model.CategoryParent
import pl.ixdavia.android.lokalnie.categories.presentation.CategoriesFragment
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel

public class CategoriesViewModelFactory(fragment: CategoriesFragment) : ViewModelProvider.Factory {
    public final val fragment: CategoriesFragment

    init {
        this.fragment = fragment
    }

    @Suppress("UNCHECKED_CAST")
    public override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val factory: CategoriesViewModel.Factory = this.fragment.viewModelFactory
        // Despite its name and type, this value holds the screen's navigation arguments.
        val sharedParamsViewModel: CategoriesFragmentArgs = this.fragment.stateViewModel
        val categoryRef: CategoryRef
        val categoryId: String? = sharedParamsViewModel.categoryId
        val categoryName: String? = sharedParamsViewModel.categoryName
        val categoryArg: Category? = sharedParamsViewModel.categoryArg
        // An explicit id and name win; a leaf category is shown through its parent.
        if (categoryId != null && categoryName != null) {
            categoryRef = CategoryRef.PartialCategory(categoryId, categoryName)
        } else if (categoryArg != null) {
            val parent: CategoryParent? = categoryArg.parent
            // The parent is used only when its id and name are both non-null and the category is a
            // leaf. For example, a leaf under parent ("5", "Toys") becomes PartialCategory("5",
            // "Toys"). A non-leaf, or a category without a usable parent, becomes FullCategory.
            if (parent != null && parent.id != null && (parent.name != null && categoryArg.isLeaf == true)) {
                categoryRef = CategoryRef.PartialCategory(parent.id!!, parent.name!!)
            } else {
                categoryRef = CategoryRef.FullCategory(categoryArg)
            }
        } else {
            // Reached when there is no categoryArg and the id and name are not both set. An id
            // without a name does not produce a PartialCategory.
            categoryRef = CategoryRef.EmptyCategory
        }
        val sharedViewModel: SharedListingParamsViewModel = this.fragment.sharedParamsViewModel
        // A null entryPoint is passed on as "". The result is cast to T whatever modelClass was
        // requested.
        return factory.create(categoryRef, sharedParamsViewModel.trackOpenAnalyticsEvent, sharedParamsViewModel.entryPoint.orEmpty(), sharedViewModel) as T
    }
}
