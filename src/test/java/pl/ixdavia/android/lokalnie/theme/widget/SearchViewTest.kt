/*
 * Builds the search bar straight from the application context with no attributes. Through its
 * public members, it checks that the clear icon follows the typed text, and that the IME search
 * key and the back icon reach the listeners set on the view.
 */
package pl.ixdavia.android.lokalnie.theme.widget

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search bar the listing and address searches use: clear icon, IME search, back icon. */
@RunWith(RobolectricTestRunner::class)
class SearchViewTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets a fresh view with no
     * listeners set.
     */
    private val searchView = SearchView(ApplicationProvider.getApplicationContext(), null)

    @Test
    fun `clear icon shows only while a phrase is typed`() {
        assertFalse(searchView.clearPhraseButtonVisible)
        searchView.editText.setText("rower")
        assertTrue(searchView.clearPhraseButtonVisible)
        assertEquals(View.VISIBLE, searchView.clearPhraseIcon.visibility)
        searchView.editText.setText("")
        assertFalse(searchView.clearPhraseButtonVisible)
        assertEquals(View.GONE, searchView.clearPhraseIcon.visibility)
    }

    @Test
    fun `keyboard search submits the typed phrase and the back icon reaches its listener`() {
        val submitted = mutableListOf<String>()
        var backClicks = 0
        searchView.setOnSubmitSearchListener { submitted += it }
        searchView.setOnNavigationClickListener { backClicks++ }

        searchView.editText.setText("fotel")
        // Simulates the keyboard's search key while the field holds fotel.
        searchView.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        searchView.navigationIcon.performClick()

        // Exactly one submission, carrying the typed phrase, and exactly one back click.
        assertEquals(listOf("fotel"), submitted)
        assertEquals(1, backClicks)
    }
}
