package widgets

import android.text.Editable
import android.text.TextWatcher
import pl.ixdavia.android.lokalnie.theme.widget.SearchView

/** Shows the search bar's clear icon while the phrase is not empty. */
class SearchPhraseWatcher(private val searchView: SearchView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        searchView.clearPhraseButtonVisible = !s.isNullOrEmpty()
    }
}
