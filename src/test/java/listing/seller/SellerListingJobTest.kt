package listing.seller

import android.content.Intent
import android.net.Uri
import android.os.Looper
import java.util.Base64
import kotlinx.coroutines.runBlocking
import listing.data.PageInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment
import pl.ixdavia.android.lokalnie.main.JobSteps
import pl.ixdavia.android.lokalnie.main.StoppableBackendRule
import android.widget.FrameLayout
import androidx.core.view.isVisible
import pl.ixdavia.android.lokalnie.listing.seller.presentation.SellerListingFragment

/**
 * A seller's page link (SellerListingUrlUseCase's {web}/uzytkownik/{login}, as All offers opens it) reaches MainActivity
 * and opens SellerListingFragment with its DI-made view model: the seller's active offers from the backend stand-in,
 * none of another seller's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class SellerListingJobTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = StoppableBackendRule()
    }

    @Test
    fun sellersPageLinkListsTheSellersOffers() {
        JobSteps.startApp { activity, screen ->
            newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(ApiEnvironment.fromSettings().webUrl + "/uzytkownik/kasia")))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.sellerListingFragment, activity.navController.currentDestination?.id)
            JobSteps.idleUntil(screen) { "Wózek dziecięcy 3w1" in screen.texts().joinToString("\n") }
            val shown = screen.texts().joinToString("\n")
            assertTrue(shown, "kasia" in shown && "Buty trekkingowe rozmiar 42" in shown && "Wózek dziecięcy 3w1" in shown)
            assertFalse(shown, "iPhone 12 64GB czarny" in shown)
            // A next page goes after the offers shown: cut to the first offer, the page loads the ones after it below it.
            val vm = (activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as SellerListingFragment).listingViewModel
            val offers = vm.state.value.items
            runBlocking { vm.setState { copy(items = offers.take(1), pageInfo = PageInfo(Base64.getEncoder().encodeToString("cursor:0".toByteArray()), true, false)) } }
            vm.loadNextPage()
            JobSteps.idleUntil(screen) { vm.state.value.items.size == offers.size }
            assertEquals(offers, vm.state.value.items)
        }
    }

    /** The seller's offers fail to load: the placeholder panel stands in for them; with the backend back, its button loads them. */
    @Test
    fun aSellersPageThatFailedShowsThePanelWhoseButtonLoadsItAgain() = try {
        JobSteps.startApp { activity, screen ->
            backend.down()
            newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(ApiEnvironment.fromSettings().webUrl + "/uzytkownik/kasia")))
            JobSteps.idleUntil(screen) { activity.navController.currentDestination?.id == R.id.sellerListingFragment }
            val page = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as SellerListingFragment
            val panel = page.requireView().findViewById<FrameLayout>(R.id.placeholderError)!!
            JobSteps.idleUntil(screen) { panel.isVisible && JobSteps.buttonIn(panel) != null }
            backend.up()
            JobSteps.buttonIn(panel)!!.performClick()
            JobSteps.idleUntil(screen) { "Wózek dziecięcy 3w1" in screen.texts().joinToString("\n") }
            assertFalse(panel.isVisible)
        }
    } finally {
        backend.up()
    }
}
