/*
 * Adds RecyclerView helpers that turn adapter insertions into a flow, find the last visible
 * position for linear and staggered layout managers, and smooth-scroll to the top, first jumping
 * closer when the list is far down.
 */
package app.list

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.flow.asInitialValueFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlin.math.absoluteValue
import kotlin.math.log
import kotlin.math.pow
import kotlinx.coroutines.channels.awaitClose

/**
 * Only insertions trigger an emission; changes, removals and moves are not observed.
 */
internal fun <T : RecyclerView.Adapter<out RecyclerView.ViewHolder>> T.dataChanges(): Flow<T> {
    val dataChanges = callbackFlow<T> {
        val listener = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                trySend(this@dataChanges)
            }
        }
        registerAdapterDataObserver(listener)
        // The observer stays registered until the collector stops.
        awaitClose { unregisterAdapterDataObserver(listener) }
    }
    // Each collector first gets the adapter as it is now, then it again on every insertion.
    return dataChanges.asInitialValueFlow { this@dataChanges }
}

internal fun RecyclerView.LayoutManager.lastVisibleItemIndex(): Int {
    return when (this) {
        is LinearLayoutManager -> {
            findLastVisibleItemPosition()
        }
        is StaggeredGridLayoutManager -> {
            // Reads each span's last visible position and returns the last span's value plus one,
            // so spans reporting [7, 9] give 10; any exception yields NO_POSITION.
            runCatching { with(IntArray(spanCount)) { findLastVisibleItemPositions(this); last() + 1 } }.getOrDefault(
                RecyclerView.NO_POSITION
            )
        }
        else -> throw IllegalAccessException("Unsupported layout manager")
    }
}

fun RecyclerView.scrollToTop() {
    val scroller = LinearSmoothScroller(context).apply {
        targetPosition = 0
    }
    val layoutManager = this.layoutManager
    // Despite its name, lastVisible holds the first visible position (the smallest over spans), or
    // NO_POSITION if it is unknown or the lookup throws.
    val lastVisible = runCatching {
        when (val layoutManager = this.layoutManager) {
            is StaggeredGridLayoutManager -> {
                val lastVisibleItems = IntArray(layoutManager.spanCount)
                layoutManager.findFirstVisibleItemPositions(lastVisibleItems)
                lastVisibleItems.min()
            }
            is LinearLayoutManager -> {
                layoutManager.findFirstVisibleItemPosition()
            }
            else -> {
                RecyclerView.NO_POSITION
            }
        }
    }.getOrDefault(RecyclerView.NO_POSITION)
    if (layoutManager != null && lastVisible != RecyclerView.NO_POSITION) {
        val itemDistance = (0 - lastVisible).absoluteValue.toFloat()
        // Within 20 items the smooth scroll starts directly; farther away the list first jumps to
        // a position that grows only logarithmically with the distance.
        if (itemDistance > 20) {
            val milliseconds = 50F
            val maxDistance = 20F

            val msPerInch = 1000
            // Example: logBase = 50^(1/30) ≈ 1.1394, the offset is log(20) − 20 ≈ 2.97, so first
            // visible 100 jumps to about log(100) − 2.97 ≈ 32, and 21 jumps to 20.
            val logBase = (msPerInch / maxDistance).pow(1F / (milliseconds - maxDistance))
            val calculatedDecelerateDistance =
                log(maxDistance, logBase) - maxDistance
            val timeForDistance =
                log(itemDistance, logBase) - calculatedDecelerateDistance
            var scrollBy = timeForDistance.toInt()
            scrollBy *= if (lastVisible > 0) 1 else -1
            when (layoutManager) {
                is StaggeredGridLayoutManager -> {
                    // Drops any pending saved scroll state and jumps to the position at offset 0.
                    layoutManager.scrollToPositionWithOffset(scrollBy, 0)
                }
                is LinearLayoutManager -> {
                    layoutManager.scrollToPositionWithOffset(scrollBy, 0)
                }
            }
            layoutManager.startSmoothScroll(scroller)
        } else {
            layoutManager.startSmoothScroll(scroller)
        }
    } else {
        // With no usable position the smooth scroll starts directly, and nothing happens if no
        // layout manager is set.
        layoutManager?.startSmoothScroll(scroller)
    }
}
