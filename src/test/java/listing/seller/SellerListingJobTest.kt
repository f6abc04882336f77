package listing.seller

import android.content.Intent
import android.net.Uri
import android.os.Looper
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
import stub.backend.BackendRule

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
        val backend = BackendRule()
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
        }
    }
}
