/*
 * Runs the photo download requested in the view state. It saves the photo at photoIndexForDownload
 * to the public Pictures directory under a name built from the current millisecond timestamp. When
 * the download reports Failure, it launches two updates in the view model's scope: it resets the
 * scroll effect to Idle and clears the download index.
 */
package gallery.presentation

import android.os.Environment
import app.ui.text.CommonUtils
import app.download.DownloadResult
import gallery.model.GalleryViewState
import gallery.model.ScrollPosition
import pl.ixdavia.android.lokalnie.core.gallery.presentation.GalleryViewModel

internal class PhotoDownloadEffect(private val viewModel: GalleryViewModel) {

    suspend operator fun invoke(viewState: GalleryViewState) {
        val downloadResult =
            when {
                // A null index means no download was requested: downloadResult stays null and
                // nothing below runs.
                viewState.photoIndexForDownload != null -> {
                    // The file name is the current epoch milliseconds plus ".png", so 12345 ms
                    // gives "12345.png".
                    viewModel.navigator.fileDownloader.download(
                        viewState.photos[viewState.photoIndexForDownload],
                        System.currentTimeMillis().toString() + ".png",
                        Environment.DIRECTORY_PICTURES,
                        null
                    )
                }
                else -> null
            }

        // Only Failure resets the state; any other result leaves photoIndexForDownload set.
        if (downloadResult == DownloadResult.Failure) {
            viewModel.launchSetEffect(CommonUtils.scopeOf(viewModel)) { ScrollPosition.Idle.INSTANCE }
            viewModel.launchSetState(CommonUtils.scopeOf(viewModel)) {
                copy(photoIndexForDownload = null)
            }
        }
    }
}
