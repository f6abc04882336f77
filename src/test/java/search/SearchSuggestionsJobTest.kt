package search

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import homepage.items.SearchViewHolder
import listing.banner2.ListingBannerViewHolder
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.main.JobSteps.idleUntil
import pl.ixdavia.android.lokalnie.main.JobSteps.startApp
import pl.ixdavia.android.lokalnie.main.MainActivity
import stub.backend.BackendRule
import stub.device.Screen

/**
 * Search from the home header: the search screen (SearchFragment, SearchViewModel from the app's DI) shows the backend
 * stand-in's suggestions for a typed phrase; a picked one opens the listing for it and stays in the search history
 * (Room), which the screen shows the next time it opens (from the home feed, which the bottom bar's Home brings back).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class SearchSuggestionsJobTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = BackendRule()
    }

    private fun homeList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { homeList(view.getChildAt(it)) }
        else -> null
    }

    /** Taps the home feed's search field (its first row) and waits for the search screen. */
    private fun openSearchFromHome(activity: MainActivity, screen: Screen) {
        var header: SearchViewHolder? = null
        idleUntil(screen) {
            val list = homeList(activity.window.decorView)
            header = list?.let { (0 until it.childCount).map { i -> it.getChildViewHolder(it.getChildAt(i)) } }
                ?.filterIsInstance<SearchViewHolder>()?.firstOrNull()
            header != null
        }
        header!!.itemView.findViewById<View>(R.id.text)!!.performClick()
        idleUntil(screen) { activity.navController.currentDestination?.id == R.id.searchFragment }
    }

    @Test
    fun aPickedSuggestionOpensItsListingAndShowsInTheHistoryNextTime() {
        startApp { activity, screen ->
            openSearchFromHome(activity, screen)

            // The typed phrase brings the backend's suggestions: offer titles and categories holding it.
            activity.findViewById<EditText>(R.id.search_input)!!.setText("rower")
            idleUntil(screen) { screen.texts().containsAll(listOf("rower miejski 28 cali w kategorii Rowery", "rower górski mtb 29 w kategorii Rowery")) }

            screen.tap("rower miejski 28 cali w kategorii Rowery")
            idleUntil(screen) {
                activity.navController.currentDestination?.id == R.id.searchListingFragment && screen.texts().any { it.startsWith("Rower miejski") }
            }
            assertFalse(screen.texts().toString(), screen.texts().any { it.startsWith("Rower górski") })

            // The bar's Home leaves the listing for the home feed; the search screen opens there with no phrase: the history holds the pick.
            activity.binding.bottomNavigation.selectedItemId = R.id.key_bond
            idleUntil(screen) { activity.navController.currentDestination?.id == R.id.key_bond }
            openSearchFromHome(activity, screen)
            idleUntil(screen) { "rower miejski 28 cali w kategorii Rowery" in screen.texts() }
            assertFalse(screen.texts().toString(), screen.texts().any { it.startsWith("rower górski") })
            // Another phrase filters the history: the pick, which doesn't hold it, leaves beside the phrase's suggestions.
            activity.findViewById<EditText>(R.id.search_input)!!.setText("kurt")
            idleUntil(screen) { screen.texts().any { it.startsWith("kurtka") } }
            assertFalse(screen.texts().toString(), "rower miejski 28 cali w kategorii Rowery" in screen.texts())
        }
    }

    /** The search listing's banner for the picked suggestion's category: its close dismisses it (Room), and the next visit leaves it out. */
    @Test
    fun aClosedListingBannerStaysAwayOnTheNextVisit() {
        fun openIphoneListing(activity: MainActivity, screen: Screen) {
            openSearchFromHome(activity, screen)
            activity.findViewById<EditText>(R.id.search_input)!!.setText("iphone")
            idleUntil(screen) { screen.texts().any { it.startsWith("iphone 12 64gb czarny w kategorii") } }
            screen.tap("iphone 12 64gb czarny w kategorii")
            // The listing has loaded: its offer shows, or the banner above it (which may push the offer below the window).
            idleUntil(screen) { screen.texts().any { it.startsWith("iPhone 12") } || "Elektronika z dostawą Smart!" in screen.texts() }
        }
        startApp { activity, screen ->
            openIphoneListing(activity, screen)
            idleUntil(screen) { "Elektronika z dostawą Smart!" in screen.texts() }
            val list = (activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as ListingFragment).binding.recyclerView
            val banner = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<ListingBannerViewHolder>().single()
            banner.binding.close.performClick()
            idleUntil(screen) { "Elektronika z dostawą Smart!" !in screen.texts() }
        }
        startApp { activity, screen ->
            openIphoneListing(activity, screen)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
            assertFalse(screen.texts().toString(), "Elektronika z dostawą Smart!" in screen.texts())
        }
    }
}
