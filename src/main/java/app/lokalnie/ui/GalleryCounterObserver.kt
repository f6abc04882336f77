/*
 * Keeps the offer screen's gallery counter label in step with the counter values collected from a
 * flow. The label is shown only when the gallery has items, and its text is refreshed on every
 * emitted value.
 */
package app.lokalnie.ui

import android.view.View
import gallery.presentation.GalleryScrollCounter
import kotlinx.coroutines.flow.FlowCollector
import pl.ixdavia.android.lokalnie.showoffer.presentation.HybridShowOfferFragment

internal class GalleryCounterObserver(
  @JvmField val fragment: HybridShowOfferFragment,
) : FlowCollector<GalleryScrollCounter.CounterValues> {
  override suspend fun emit(value: GalleryScrollCounter.CounterValues) {
    val counter = fragment.binding.galleryCounterLabel.root
    // The counter is hidden while the gallery is empty.
    counter.visibility = if (value.gallerySize != 0) View.VISIBLE else View.GONE
    // The label text is a formatted string resource filled with the current visible position and
    // the gallery size, in that order. The text is set even while the label is hidden.
    fragment.binding.galleryCounterLabel.root.text = fragment.getString(2131951991, value.currentVisiblePosition, value.gallerySize)
  }
}
