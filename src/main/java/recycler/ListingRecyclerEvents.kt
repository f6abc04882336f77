package recycler

import androidx.recyclerview.widget.RecyclerView
import app.list.LoadMoreFlowLambda
import app.list.ViewScrollEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The search listing's list events: a Unit each time the list is scrolled near its end
 * (app.list's OnLoadMoreScrollListener through LoadMoreFlowLambda), and its scroll events.
 */
fun RecyclerView.loadMoreEvents(): Flow<Unit> = callbackFlow { LoadMoreFlowLambda(this@loadMoreEvents)(this) }

fun RecyclerView.scrollEvents(): Flow<ViewScrollEvent<RecyclerView>> = app.list.scrollEvents(this)
