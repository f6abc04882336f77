/*
 * Submits the SearchView's current phrase when the keyboard's search action fires.
 */
package app.ui.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import pl.ixdavia.android.lokalnie.theme.widget.SearchView

class SearchEditorActionListener(
    private val searchView: SearchView,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchView.submitSearchListener?.onSubmit(searchView.searchPhrase)
            // Returns true even when no submit listener is set, so the search action is always
            // consumed; other actions return false and fall through to default handling.
            return true
        }

        return false
    }
}
