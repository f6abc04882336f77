package loadmore

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow

/**
 * Calls [loadMore] whenever the last visible item is within [threshold] items of the end of the list,
 * or when no item is visible at all.
 */
@Composable
fun LazyListState.OnEndListReached(
    threshold: Int = 5,
    loadMore: () -> Unit,
) {
    val endReached = remember {
        derivedStateOf {
            val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()
            // With 100 items and threshold 5, this turns true once index 95 is visible; an empty
            // list also counts as reached.
            lastVisible == null || lastVisible.index >= layoutInfo.totalItemsCount - threshold
        }
    }

    LaunchedEffect(endReached) {
        // Only changes of the flag are emitted, so loadMore runs once per entry.
        snapshotFlow { endReached.value }
            .collect { isEndReached -> if (isEndReached) loadMore() }
    }
}
