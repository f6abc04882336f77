/*
 * Lays items out horizontally with a forced width so the next item peeks in, and can stop the
 * list's height from shrinking after scrolls. The height floor needs recyclerView set and
 * isHeightVariesWithScroll true.
 */
package pl.ixdavia.android.lokalnie.core.presentation.recyclerview

import android.content.Context
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pl.ixdavia.android.lokalnie.R

class PeekedHorizontalLinearLayoutManager(
  val peekRatio: Float,
  @DimenRes val spacingDimenRes: Int,
  context: Context
) : LinearLayoutManager(context, HORIZONTAL, false) {

  @DimenRes
  val peekDimenRes = R.dimen.itemPeekSize
  val context = context
  var recyclerView: RecyclerView? = null
  var maxMeasuredHeight: Int = 0

  var isHeightVariesWithScroll: Boolean = false

  override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
    val itemPeekDimenSize = context.resources.getDimensionPixelSize(peekDimenRes)
    val itemsSpacingSize = context.resources.getDimensionPixelSize(spacingDimenRes)
    // Example: width 1000, peek 80 and spacing 20 give 900; peekRatio 0.9 makes each item 1000.
    val totalPeekPadding = width - itemPeekDimenSize - itemsSpacingSize
    lp?.let { it.width = (totalPeekPadding / peekRatio).toInt() }

    return true
  }

  override fun onScrollStateChanged(state: Int) {
    if (isHeightVariesWithScroll) {
      recyclerView?.measuredHeight?.let {
        // Only grows: an unmeasured zero or a smaller height is ignored.
        if (it != 0 && maxMeasuredHeight < it) {
          maxMeasuredHeight = it
          recyclerView?.minimumHeight = it
        }
      }
    }
  }
}
