package pl.ixdavia.android.lokalnie.core.gallery.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Passes 0 as the default style attribute, so no theme-level RecyclerView style is applied.
 */
internal class GalleryPhotoRecyclerView(context: Context, attributeSet: AttributeSet?) :
    RecyclerView(context, attributeSet, 0) {

  /**
   * Only IllegalStateException is caught; any other exception from the superclass still reaches
   * the caller.
   */
  override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
    return try {
      super.onInterceptTouchEvent(event)
    } catch (exception: IllegalStateException) {
      // An IllegalStateException thrown while intercepting is swallowed and the event is not intercepted.
      false
    }
  }
}
