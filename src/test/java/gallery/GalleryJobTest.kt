/*
 * Tests the gallery on Robolectric without launching the activity itself. The navigator's intent
 * to GalleryActivity is read back, its photo arguments are parsed, and a GalleryViewModel is built
 * from them around a PictureSaver. The first test saves through the shadowed DownloadManager. The
 * second uses a repository that records each URL and always fails. In both, the photo to save is
 * marked with launchSetState before onPermissionGranted is called, and the main looper is idled
 * after each step so posted work finishes before the asserts.
 */
package gallery

import android.app.DownloadManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.download.PictureSaver
import app.navigation.AppIntentNavigator
import app.navigation.NavigationDestination
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment
import download.DownloadManagerRepository
import filedownload.DownloadRepository
import filedownload.DownloadResult
import gallery.model.ScrollPosition
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.ixdavia.android.lokalnie.core.gallery.presentation.GalleryActivity
import pl.ixdavia.android.lokalnie.core.gallery.presentation.GalleryActivityArgs
import pl.ixdavia.android.lokalnie.core.gallery.presentation.GalleryViewModel

@RunWith(RobolectricTestRunner::class)
class GalleryJobTest {

    /**
     * Index 1 is the second URL, which the first test expects to reach DownloadManager.
     */
    private val photos = listOf("https://img/a.png", "https://img/b.png")

    /**
     * Runs the tasks queued on the main looper, so coroutines the view model posts there finish
     * before the next assert.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun galleryOpensOnTheChosenPhotoAndSavesTheMarkedOneThroughDownloadManager() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The offer page and the chat open the gallery through the app's navigator.
        AppIntentNavigator(context, ApiEnvironment.DevEnvironment("http://127.0.0.1", "ws://127.0.0.1")).navigate(NavigationDestination.PhotoPreviewDestination(photos, 1), false)
        // Takes the last intent started on the application's shadow; if the navigator started
        // nothing it is null and the `!!` on the next line fails the test.
        val intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(GalleryActivity::class.java.name, intent.component!!.className)
        // Parses the arguments from the intent's own extras, so the view model gets exactly what
        // the navigator put in the bundle.
        val args = GalleryActivityArgs.ArgsFactory.create(intent.extras!!).photosArg
        val viewModel = GalleryViewModel(args.photos, args.startingPhotoIndex, PictureSaver(DownloadManagerRepository(context)))
        idle()
        // first() suspends until the effects flow emits; the expected index 1 is the one passed to
        // PhotoPreviewDestination.
        assertEquals(ScrollPosition.ToPosition(1), viewModel.effectsFlow().first())

        // The mark has to be set before the grant, because onPermissionGranted saves only the
        // marked photo.
        viewModel.launchSetState { copy(photoIndexForDownload = 1) }
        viewModel.onPermissionGranted()
        idle()

        val downloads = shadowOf(context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(1, downloads.requestCount)
        // Accepts either id 0 or id 1, since the test knows only that one request was enqueued.
        val request = downloads.getRequest(0L) ?: downloads.getRequest(1L)
        assertEquals("https://img/b.png", shadowOf(request).uri.toString())
        // A successful save leaves the mark set, unlike the failing case in the next test.
        assertEquals(1, viewModel.state.value.photoIndexForDownload)
    }

    @Test
    fun aFailedDownloadClearsTheMarkAndNothingIsSavedWithoutOne() = runBlocking {
        val asked = mutableListOf<String?>()
        // Returns Failure for every call and records the URL it was asked for.
        val failing = object : DownloadRepository {
            override fun enqueueDownload(url: String, filename: String, directoryType: String?, headers: Map<String, String>?) =
                DownloadResult.Failure.also { asked += url }
        }
        val viewModel = GalleryViewModel(photos, 0, PictureSaver(failing))
        idle()

        viewModel.onPermissionGranted()
        idle()
        // With no photo marked yet, the grant asks the repository for nothing.
        assertTrue(asked.isEmpty())

        viewModel.launchSetState { copy(photoIndexForDownload = 0) }
        viewModel.onPermissionGranted()
        idle()
        assertEquals(listOf<String?>("https://img/a.png"), asked)
        // A failed save clears the mark back to null.
        assertNull(viewModel.state.value.photoIndexForDownload)
        assertTrue(viewModel.effectsFlow().first() is ScrollPosition.Idle)
    }
}
