/*
 * Sets an image view's starting offset for a slide-in-up effect, then suspends, cancelling the
 * running animation whenever the item or its position emits. The animator starts SCROLLED_DOWN, so
 * the view begins pushed below its slot.
 */
package pl.ixdavia.android.lokalnie.core.presentation.recyclerview

import android.widget.ImageView
import androidx.core.view.ViewCompat
import app.list.ImageLayoutWaiter
import app.list.ListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class SlideInUpAnimationHandler(
  itemWidth: Int,
  itemHeight: Int
) {

  val itemWidth = itemWidth
  val itemHeight = itemHeight

  val animator = SlideInUpAnimator().apply { scrollState =
    SlideInUpAnimator.ScrollState.SCROLLED_DOWN
  }

  suspend fun animateInView(
    listItem: Flow<*>,
    listItemPosition: Flow<*>,
    view: ImageView
  ) {
    // An unlaid-out view has no reliable measured height yet.
    if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
      animator.applyInitialTranslation(view)
    } else {
      view.addOnLayoutChangeListener(ImageLayoutWaiter(this, view))
    }

    // Suspends the caller until both flows complete.
    combine(listItem, listItemPosition) { _, _ -> animator.animator?.cancel() }
        .collect()
  }
}
