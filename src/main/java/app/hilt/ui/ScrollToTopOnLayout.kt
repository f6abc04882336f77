package app.hilt.ui

import android.view.View

/*
 * Layout listener that scrolls the recycler back to position 0 once a layout pass happens.
 */
class ScrollToTopOnLayout(
    private val owner: OffersFragment,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Removed first so the scroll happens only once. runCatching swallows any failure, such as
        // a binding that is no longer available.
        view.removeOnLayoutChangeListener(this)
        runCatching {
            owner.binding.recyclerView.scrollToPosition(0)
        }
    }
}
