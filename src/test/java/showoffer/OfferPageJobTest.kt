package showoffer

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.mainview.MainActivityViewModel
import app.onboarding.OnboardingPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.core.gallery.presentation.GalleryActivity
import pl.ixdavia.android.lokalnie.core.gallery.presentation.GalleryActivityArgs
import pl.ixdavia.android.lokalnie.main.MainActivity
import pl.ixdavia.android.lokalnie.showoffer.presentation.HybridShowOfferFragment
import org.junit.ClassRule
import stub.backend.BackendRule

/**
 * The offer page as the app opens it: a link to an offer's page (what the listing's ShowOfferDestination and the web
 * views' own links become) opens MainActivity on HybridShowOfferFragment; its header shows the offer's photos from the
 * backend stand-in, the web view loads the offer's page, the share button shares the page's address, and a tapped
 * header photo opens the full-screen gallery on it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class OfferPageJobTest {
    companion object {
        @ClassRule
        @JvmField
        val backend = BackendRule()
    }

    @Test
    fun anOffersLinkOpensTheOfferPageWithItsPhotosAndPage() {
        OnboardingPreferences(RuntimeEnvironment.getApplication()).preferences.edit()
            .putBoolean(MainActivityViewModel.KEY_SERVICE_GUIDE_SHOWN, true).commit()
        val link = "${backend.baseUrl()}/oferta/macbook-air-m1?entry_point=listing_search"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            assertEquals(R.id.hybridShowOfferFragment, activity.navController.currentDestination?.id)
            val page = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as HybridShowOfferFragment
            val end = System.currentTimeMillis() + 10_000
            // The header's list takes the photos after the details (its adapter diffs them off the main thread).
            while ((page.showOfferViewModel.state.value.offerDetails == null || page.binding.galleryRecyclerView.adapter?.itemCount == 0) &&
                System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
            }
            shadowOf(Looper.getMainLooper()).idle()
            // o3's two photos in the header, the offer's own page in the web view.
            assertEquals(2, page.binding.galleryRecyclerView.adapter?.itemCount)
            val loaded = shadowOf(page.binding.webview).lastLoadedUrl
            assertTrue(loaded, loaded.endsWith("/oferta/macbook-air-m1"))

            shadowOf(activity).clearNextStartedActivities()
            page.binding.shareButton.performClick()
            // The page's address is read off the main thread (the environment) before the chooser opens.
            var chooser: Intent? = null
            val shareEnd = System.currentTimeMillis() + 5_000
            while (chooser == null && System.currentTimeMillis() < shareEnd) {
                shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); chooser = shadowOf(activity).nextStartedActivity
            }
            val shared = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
            assertEquals(loaded, shared)

            // A tap on a header photo opens the full-screen gallery on it.
            fun photo() = page.binding.galleryRecyclerView.findViewHolderForAdapterPosition(0)?.itemView
            val photoEnd = System.currentTimeMillis() + 5_000
            while (photo() == null && System.currentTimeMillis() < photoEnd) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            photo()!!.performClick()
            var gallery: Intent? = null
            val galleryEnd = System.currentTimeMillis() + 5_000
            while (gallery == null && System.currentTimeMillis() < galleryEnd) {
                shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
                gallery = shadowOf(activity).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            }
            assertEquals(GalleryActivity::class.java.name, gallery!!.component!!.className)
            val photos = GalleryActivityArgs.ArgsFactory.create(gallery.extras!!).photosArg
            assertEquals(0, photos.startingPhotoIndex)
            assertEquals(2, photos.photos.size)
            // The gallery, with its view model from its own injection, shows the offer's two photos.
            Robolectric.buildActivity(GalleryActivity::class.java, gallery).setup().use { shown ->
                repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
                assertEquals(2, shown.get().binding.photoRecycler.adapter?.itemCount)
            }
        }
    }
}
