/*
 * Handles the search view's back click for the address search fragment by hiding the keyboard and
 * then popping the navigation back stack.
 */
package app.pickuppoint.search

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.hideKeyboard
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.pickuppoint.addresssearch.presentation.AddressSearchFragment
import pl.ixdavia.android.lokalnie.theme.widget.SearchView

class BackButtonListener(
    private val fragment: AddressSearchFragment
) : SearchView.SearchViewClickListener {

    override fun onClick(view: View) {
        // The work runs in the fragment's lifecycle scope, so the delayed pop is cancelled if the
        // fragment is destroyed during the 200 ms wait.
        fragment.lifecycleScope.launch {
            fragment.binding.searchView.editText.hideKeyboard()
            delay(200L)
            fragment.findNavController().popBackStack()
        }
    }
}
