package pl.ixdavia.android.lokalnie.selling.presentation

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Reports the list's scrolling until the calling coroutine is cancelled: a downward scroll calls
 * onScrollingDown, an upward one of more than one pixel onScrollingUp (as the selling tab's FAB
 * coroutine app.selling.hilt.recyclerScrollCoroutine does), and the end of a scroll onScrollingIdle.
 */
suspend fun RecyclerView.scrollForAnimatedEffect(
    onScrollingUp: () -> Unit,
    onScrollingDown: () -> Unit,
    onScrollingIdle: () -> Unit
) {
    val listener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy > 0) onScrollingDown() else if (dy < -1) onScrollingUp()
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) onScrollingIdle()
        }
    }
    addOnScrollListener(listener)
    try {
        suspendCancellableCoroutine<Unit> { }
    } finally {
        removeOnScrollListener(listener)
    }
}
