/*
 * Closing the search view passes the clicked view to G_2.c first, then navigates up from the
 * fragment's navigation controller.
 */
package app.search.ui

import android.view.View
import kotlin.jvm.internal.G_2
import navigation.NavigationHelper
import pl.ixdavia.android.lokalnie.search.presentation.SearchFragment
import pl.ixdavia.android.lokalnie.theme.widget.SearchView

class SearchClickListener(val fragment: SearchFragment) : SearchView.SearchViewClickListener {
    override fun onClick(view: View) {
        G_2.c(view)
        NavigationHelper.findNavController(fragment).navigateUp()
    }
}
