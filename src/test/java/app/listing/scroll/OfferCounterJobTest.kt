package app.listing.scroll

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.main.JobSteps
import stub.backend.BackendRule

/** The listing's floating "n / m" counter as the Search tab shows it, fed from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class OfferCounterJobTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = BackendRule()
    }

    /** A phrase with two offers, both on screen below the listing's top row: the counter counts the offers seen, not that row. */
    @Test
    fun theCounterCountsTheOffersSeenNotTheRowsAboveThem() = JobSteps.startApp { activity, screen ->
        val listing = JobSteps.openSearchTab(activity)
        JobSteps.idleUntil(screen) { screen.texts().any { it.startsWith("iPhone 12") } }
        listing.binding.searchView.editText.requestFocus()
        JobSteps.idleUntil(screen) { activity.navController.currentDestination?.id == R.id.searchFragment }
        activity.findViewById<EditText>(R.id.search_input)!!.apply { setText("rower") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        JobSteps.idleUntil(screen) {
            activity.navController.currentDestination?.id == R.id.searchListingFragment &&
                listing.binding.scrollOfferCounterRoot.scrollOfferCounter.text.toString() == "2 / 2"
        }
    }
}
