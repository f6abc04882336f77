/*
 * Builds the subcategories view model by passing the intent's CategoryActionData extra to the
 * activity's vmFactory. The result is cast to whatever type is requested, without checking
 * modelClass.
 */
package hilt

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import categories.CategoryActionData
import pl.ixdavia.android.lokalnie.form.subcategories.presentation.SubcategoriesActivity

class SubcategoriesViewModelFactory(
    private val activity: SubcategoriesActivity,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = activity
        .intent
        ?.getSerializableExtra("extra_category_action_data")
        .let { activity.vmFactory.create(it as CategoryActionData) } as T
}
