/*
 * Keeps the scroll direction and animator for a slide-in-up effect and sets a view's starting
 * vertical offset from that direction.
 */
package pl.ixdavia.android.lokalnie.core.presentation.recyclerview

import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator

class SlideInUpAnimator {

  enum class ScrollState { SCROLLED_DOWN, SCROLLED_UP }

  var animator: ViewPropertyAnimator? = null
  var scrollState: ScrollState? = null
  var translationDistance: Int = 0

  fun applyInitialTranslation(hideableView: View) {
    val lp = hideableView.layoutParams as ViewGroup.MarginLayoutParams
    // Example: height 120 plus bottom margin 16 moves the view 136 down; the view's params must be
    // MarginLayoutParams.
    translationDistance = hideableView.measuredHeight + lp.bottomMargin

    if (scrollState == ScrollState.SCROLLED_DOWN) {
      hideableView.translationY = translationDistance.toFloat()
    } else {
      hideableView.translationY = 0f
    }
  }
}
