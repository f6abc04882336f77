/*
 * Routes one View.OnClickListener class to two click behaviours: a location search using the
 * fragment's search text, or forwarding a suggested category to its view holder.
 */
package location.listeners

import adapter.SelectableViewHolder
import android.view.View
import app.viewbinding.FiltersSearchBinding
import categories.CategoryActionData
import categories.CategoryViewState
import pl.ixdavia.android.lokalnie.location.presentation.search.LocationSearchFragment

// Shared click listener; [action] selects how the two captured values are used.
class ActionClickListener(
    private val action: Int,
    private val param: Any,
    private val param2: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Code 0 is the location search and any other value is treated as a category click; the
        // casts throw ClassCastException when the captured values don't match the chosen branch.
        when (action) {
            0 -> (param as LocationSearchFragment).viewModel()
                .searchLocations((param2 as FiltersSearchBinding).searchInput.text.toString())
            else -> (param as SelectableViewHolder).performAction(
                CategoryActionData(
                    (param2 as CategoryViewState.SuggestedCategoryItem).id,
                    param2.name,
                    param2.breadcrumbs,
                    param2.iconUrl,
                    param2.supportedOfferFormType,
                    param2.supportedFormsOfSale,
                    hasChildren = false,
                    isSupported = param2.isSupported,
                )
            )
        }
    }
}
