package app.homepage

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.isVisible
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.main.JobSteps
import pl.ixdavia.android.lokalnie.main.JobSteps.texts
import pl.ixdavia.android.lokalnie.homepage.presentation.HomepageFragment
import pl.ixdavia.android.lokalnie.main.MainActivity
import stub.device.Screen
import ui.offer.CartBoxViewHolder
import app.cart.IncompleteCartBoxItem
import androidx.recyclerview.widget.ListAdapter
import org.junit.ClassRule
import android.widget.TextView
import app.listing.items.ListItem as ListingItem
import homepage.items.ListingErrorViewHolder
import pl.ixdavia.android.lokalnie.homepage.presentation.model.HomepageItem
import pl.ixdavia.android.lokalnie.main.StoppableBackendRule
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment
import listing.data.ListingItemData
import android.Manifest
import android.widget.ImageButton
import pl.ixdavia.android.lokalnie.categories.presentation.CategoriesFragment
import pl.ixdavia.android.lokalnie.homepage.presentation.model.HomepageItem.ListingGroupTabsItem.Tabs

/**
 * The home tab as the app starts it: MainActivity's start destination, HomepageFragment with its view
 * models from the app's DI, fed from the backend stand-in (listing tabs, offer carousel, listing offers).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class HomeTabJobTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = StoppableBackendRule()
    }

    private fun outerList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { outerList(view.getChildAt(it)) }
        else -> null
    }

    /** Steps the home list through its rows while the sections load, collecting the texts shown, until the feed is there. */
    private fun feedShown(root: View): Set<String> =
        scanFeed(root) { s, _ -> s.containsAll(listOf("Elektronika", "Polecane dla Ciebie", "Cała Polska")) && s.any { it.startsWith("iPhone 12") } }.first

    // The service guide was shown before (the flag its MarkOnboardingShown writes), so the app starts on the home tab.
    private fun startOnHomeTab(block: (MainActivity) -> Unit) = JobSteps.startApp { activity, _ ->
        assertEquals(R.id.key_bond, activity.navController.currentDestination?.id)
        block(activity)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun homeTabShowsCarouselAndListingFromTheBackend() = startOnHomeTab { activity ->
        val shown = feedShown(activity.window.decorView)
        // The greeting header (the seed's greeting for the hour), the categories row, the listing tabs header, an offer
        // carousel of the promoted offers and the listing's offers.
        assertTrue(shown.toString(), shown.any { it in listOf("Dzień dobry!", "Cześć!", "Dobry wieczór!") })
        assertTrue(shown.toString(), shown.containsAll(listOf("Elektronika", "Cała Polska", "W pobliżu", "Polecane dla Ciebie")))
        assertTrue(shown.toString(), shown.any { it.startsWith("iPhone 12") })
    }

    @Test
    fun sectionsThatLoadLaterShowBelowTheFirstRows() = startOnHomeTab { activity ->
        // The sections arrive one by one after the greeting; unscrolled, the rows after the categories come on screen too.
        val root = activity.window.decorView
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end && (outerList(root)?.adapter?.itemCount ?: 0) < 10) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        val list = outerList(root)!!
        val shownRows = (0 until list.childCount).map { list.getChildAdapterPosition(list.getChildAt(it)) }
        assertTrue("rows $shownRows, texts ${texts(root)}", list.adapter!!.itemCount >= 10 && shownRows.max() > 2)
    }

    /** The backend down: the feed's sections fail and the error panel stands in place of the list; the backend back, its button loads the feed. */
    @Test
    fun aFeedThatFailedShowsTheErrorPanelWhoseButtonLoadsItAgain() = try {
        backend.down()
        startOnHomeTab { activity ->
            val home = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as HomepageFragment
            val panel = home.binding.placeholderContainer
            JobSteps.idleUntil(Screen(activity)) { panel.isVisible && JobSteps.buttonIn(panel) != null }
            assertFalse(home.binding.recyclerView.isVisible)
            backend.up()
            JobSteps.buttonIn(panel)!!.performClick()
            val shown = feedShown(activity.window.decorView)
            assertTrue(shown.toString(), shown.any { it.startsWith("iPhone 12") } && "Elektronika" in shown)
            assertFalse(panel.isVisible)
        }
    } finally {
        backend.up()
    }

    /**
     * Only the home listing's request fails while the other sections load: the feed stays, and the listing tab shows its own error
     * row (ListingErrorViewHolder) in place of the offers; its button loads the feed again, the listing's offers included.
     */
    @Test
    fun aListingThatFailedAloneShowsItsErrorRowWhoseButtonLoadsItAgain() = try {
        backend.failOnly("HomepageListing")
        JobSteps.startApp { activity, screen ->
            val list = outerList(activity.window.decorView)!!
            val feed = list.adapter as ListAdapter<*, *>
            JobSteps.idleUntil(screen) { feed.currentList.any { it is HomepageItem.ListingError } && "Elektronika" in texts(list) }
            assertTrue(list.isVisible)
            val row = feed.currentList.indexOfFirst { it is HomepageItem.ListingError }
            list.scrollToPosition(row)
            JobSteps.idleUntil(screen) { list.findViewHolderForAdapterPosition(row) is ListingErrorViewHolder }
            val error = list.findViewHolderForAdapterPosition(row)!!.itemView
            assertEquals(activity.getString(R.string.something_went_wrong_try_again), error.findViewById<TextView>(R.id.homepage_listing_error_message)!!.text.toString())
            backend.up()
            error.findViewById<View>(R.id.homepage_listing_error_button)!!.performClick()
            JobSteps.idleUntil(screen) { feed.currentList.any { it is ListingItem.OfferItem } }
            assertTrue(feed.currentList.none { it is HomepageItem.ListingError })
        }
    } finally {
        backend.up()
    }

    /**
     * A category tapped on the feed opens the picker on it (its alokalnie://categories deep link); the subcategory picked there
     * goes back to the feed, which opens the Search tab's listing for it through the app's navigator (an intent to MainActivity).
     * The bar's Home then shows the feed again, also after another tab.
     */
    @Test
    fun aCategoryTappedOnTheFeedOpensThePickerWhosePickOpensItsListing() = JobSteps.startApp { activity, screen ->
        JobSteps.idleUntil(screen) { "Elektronika" in screen.texts() }
        screen.tap("Elektronika")
        JobSteps.idleUntil(screen) { activity.navController.currentDestination?.id == R.id.categoriesFragment && "Laptopy" in screen.texts() }
        screen.tap("Telefony")
        JobSteps.idleUntil(screen) { shadowOf(activity.application).peekNextStartedActivity() != null }
        newIntent(shadowOf(activity.application).nextStartedActivity)
        JobSteps.idleUntil(screen) { activity.navController.currentDestination?.id == R.id.searchListingFragment }
        val listing = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as ListingFragment
        fun titles() = listing.listingViewModel.state.value.data.filterIsInstance<ListingItemData>().map { it.title }
        JobSteps.idleUntil(screen) { listing.binding.filtersBar.category.text == "Telefony" && "iPhone 12 64GB czarny" in titles() }
        assertEquals(R.id.listing_nav_graph, activity.binding.bottomNavigation.selectedItemId)
        assertFalse(titles().toString(), titles().any { it.startsWith("MacBook") })
        for (tab in listOf(R.id.key_bond, R.id.sellingFragment, R.id.key_bond)) {
            activity.binding.bottomNavigation.selectedItemId = tab
            JobSteps.idleUntil(screen) { activity.navController.currentDestination?.id == tab }
        }
        val home = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment
        assertTrue(home.toString(), home is HomepageFragment)
    }

    /**
     * The feed scrolled until its listing tabs are pinned at the top: "W pobliżu" tapped on the pinned tabs shows that tab's
     * listing (the pinned tabs were once taken off the list's parent while it laid out its children, a crash).
     */
    @Test
    fun aTabTappedOnThePinnedTabsShowsItsListing() = JobSteps.startApp { activity, screen ->
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val home = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as HomepageFragment
        JobSteps.idleUntil(screen) { home.homepageAdapter.currentList.any { it is ListingItem.OfferItem } }
        screen.scroll("Opony zimowe 205/55 R16")
        JobSteps.idleUntil(screen) { home.stickyListener.isHeaderSticky }
        screen.tap("W pobliżu")
        // The feed holds the near-me tab's listing in place of the whole country's offers (the stand-in phone has no location fix).
        JobSteps.idleUntil(screen) {
            home.listingTabsViewModel.state.value.selectedTab == Tabs.LOCATION_NEAR_ME && home.homepageAdapter.currentList.none { it is ListingItem.OfferItem }
        }
    }

    /** The category picker opened from the feed: its toolbar's back icon, tapped, leaves it for the feed. */
    @Test
    fun theCategoryPickersBackIconLeavesIt() = JobSteps.startApp { activity, screen ->
        JobSteps.idleUntil(screen) { "Elektronika" in screen.texts() }
        screen.tap("Elektronika")
        JobSteps.idleUntil(screen) { activity.navController.currentDestination?.id == R.id.categoriesFragment && "Laptopy" in screen.texts() }
        val picker = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as CategoriesFragment
        val toolbar = picker.requireView().requireViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        val icon = (0 until toolbar.childCount).map(toolbar::getChildAt).filterIsInstance<ImageButton>().singleOrNull()
        assertTrue("no navigation icon: ${screen.texts()}", icon != null && icon.isShown && icon.drawable != null)
        icon!!.performClick()
        JobSteps.idleUntil(screen) { activity.navController.currentDestination?.id == R.id.key_bond && "Wszystkie kategorie" in screen.texts() }
    }

    /** Steps the home list through its rows until [done] holds for the texts shown and the view holders on screen. */
    private fun scanFeed(root: View, done: (Set<String>, List<RecyclerView.ViewHolder>) -> Boolean): Pair<Set<String>, List<RecyclerView.ViewHolder>> {
        val shown = mutableSetOf<String>()
        var holders = emptyList<RecyclerView.ViewHolder>()
        val end = System.currentTimeMillis() + 15_000
        var step = 0
        while (System.currentTimeMillis() < end && !done(shown, holders)) {
            val list = outerList(root)!!
            list.scrollToPosition(step++ % maxOf(1, list.adapter!!.itemCount))
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
            shown += texts(root)
            holders = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
        }
        return shown to holders
    }

    /** A signed-in buyer with an unfinished cart: the feed shows the incomplete-cart box and the ad banners row; the box's close takes it away. */
    @Test
    fun aBuyersIncompleteCartBoxShowsBesideTheBannersAndCloses() {
        JobSteps.signIn(ApplicationProvider.getApplicationContext(), "marek", "marek123")
        // marek's GDPR consents are missing: the cookies dialog opens over the home tab, whose feed loads beneath it.
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val root = activity.window.decorView
            val (shown, holders) = scanFeed(root) { s, h -> "Smart! dla sprzedających" in s && h.any { it is CartBoxViewHolder } }
            assertTrue(shown.toString(), "Smart! dla sprzedających" in shown)
            val box = holders.filterIsInstance<CartBoxViewHolder>().single()
            box.itemView.findViewById<View>(R.id.closeBox)!!.performClick()
            // The header drops the box from the feed's items.
            val feed = outerList(root)!!.adapter as ListAdapter<*, *>
            val end = System.currentTimeMillis() + 15_000
            while (System.currentTimeMillis() < end && feed.currentList.any { it is IncompleteCartBoxItem }) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
                Thread.sleep(20)
            }
            assertTrue(feed.currentList.toString(), feed.currentList.none { it is IncompleteCartBoxItem })
        }
    }
}
