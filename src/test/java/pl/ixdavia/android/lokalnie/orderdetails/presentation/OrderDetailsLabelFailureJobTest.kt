/*
 * Drives the order details page to its label link with the page's view model rebuilt around a
 * download repository that always answers Failure and records each URL it is asked for. A
 * recursive fragment lifecycle callback swaps the fragment's view model factory as it attaches, so
 * it has to be registered before the order is opened. The test then reports the page start by
 * hand, taps the label link, and checks the toast, the one requested URL, the empty system
 * download queue and the unchanged destination.
 */
package pl.ixdavia.android.lokalnie.orderdetails.presentation

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.auth.SessionTokenFetcher
import app.auth.SessionValueFetcher
import app.di.remoteConfigService
import app.permission.PermissionRequester
import environment.GetEnvironmentTypeWorker
import filedownload.DownloadRepository
import filedownload.DownloadResult
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import orderdetails.OrderDetailsViewModel
import orderdetails.download.DownloadFileUseCase
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.main.JobSteps.idleUntil
import source.DefaultSource
import stub.backend.BackendRule
import stub.device.Screen

/**
 * The order details page's label link when the download cannot be started: the view model's Failure branch shows the
 * toast and the page stays. The app's DownloadManagerRepository hands the request to the system DownloadManager and
 * never answers Failure (a failed label request is the system's, and never comes back), so the page's view model is
 * built as its DI builds it, over a repository that answers Failure.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class OrderDetailsLabelFailureJobTest {

    companion object {
        @ClassRule @JvmField val backend = BackendRule()
    }

    @Test
    fun aLabelThatCannotBeDownloadedShowsTheToastAndThePageStays() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        val asked = mutableListOf<String>()
        // Each call adds its URL to the list before answering Failure, so the list also counts the
        // calls, and the check at the end expects exactly one.
        val failing = object : DownloadRepository {
            override fun enqueueDownload(url: String, filename: String, directoryType: String?, headers: Map<String, String>?) =
                DownloadResult.Failure.also { asked += url }
        }
        offers.TradeSteps.onAnnasSellTab { _, activity ->
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                // Runs for every attached fragment, children included, because the final true
                // makes the callback recursive; fragments other than OrderDetailsFragment are
                // skipped.
                override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                    if (f !is OrderDetailsFragment) return
                    f.orderDetailsViewModelFactory = object : OrderDetailsViewModel.ViewModelFactory {
                        // Only the repository belongs to the test; the session preferences, remote
                        // config and resources come from the app component.
                        override fun create(permissionRequester: PermissionRequester) = OrderDetailsViewModel(
                            permissionRequester,
                            DownloadFileUseCase(SessionValueFetcher(SessionTokenFetcher(app.appComponent.sessionPreferences.get())), failing),
                            GetEnvironmentTypeWorker(DefaultSource(), app.appComponent.remoteConfigService.get()), app.appComponent.resources(),
                        )
                    }
                }
            }, true)
            // Opens the order after the callback is registered, so the fragment gets the swapped
            // factory when it attaches.
            val webView = offers.TradeSteps.openMareksOrder(activity)
            val url = shadowOf(webView).lastLoadedUrl
            // The page start is reported to the WebView's client by hand, so the client knows the
            // transaction page before the link is tapped.
            shadowOf(webView).webViewClient.onPageStarted(webView, url, null)
            // For a loaded URL ending in /konto/oferty/transakcja/X, the label link becomes
            // /konto/oferty/przesylka/X/etykieta. Its path segment 3 is X, the parcel id checked
            // below.
            val label = Uri.parse(url.replace("/transakcja/", "/przesylka/") + "/etykieta")
            offers.TradeSteps.tapLink(webView, label)

            // Waits until any toast has appeared; the next line checks its text.
            idleUntil(Screen(activity)) { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(app.getString(R.string.error_pickup_point_not_supported), ShadowToast.getTextOfLatestToast())
            assertEquals(listOf(backend.baseUrl() + "/parcels/" + label.pathSegments[3] + "/label"), asked)
            // The system DownloadManager got no request, so the only download attempt went through
            // the swapped repository.
            assertEquals(0, shadowOf(app.getSystemService(DownloadManager::class.java)).requestCount)
            // The navigation controller still stands on the order details destination.
            assertEquals(R.id.orderDetailsFragment, activity.navController.currentDestination?.id)
        }
    }
}
