/*
 * Renders each counter value into the activity's counter text view. The text is hidden when the
 * gallery has fewer than two photos, and it is formatted from the counter_format resource with
 * position and size.
 */
package gallery.presentation

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.core.gallery.presentation.GalleryActivity

internal class GalleryCounterCollector(
    private val activity: GalleryActivity
) : FlowCollector<GalleryScrollCounter.CounterValues> {

    override suspend fun emit(value: GalleryScrollCounter.CounterValues) {
        with(activity) {
            // A gallery size of 0 or 1 hides the counter, and a size of 2 or more shows it.
            binding.counter.primaryText.isVisible = value.gallerySize > 1
            // The text is updated even when the view is hidden, so it is already current when the
            // view becomes visible.
            binding.counter.primaryText.text =
                getString(
                    R.string.counter_format,
                    value.currentVisiblePosition,
                    value.gallerySize
                )
        }
    }
}
