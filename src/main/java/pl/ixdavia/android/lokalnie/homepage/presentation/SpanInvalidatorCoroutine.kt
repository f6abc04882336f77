/*
 * Keeps a homepage list's spans, listing tabs and sticky header in step with the list while the
 * calling coroutine runs. Layout changes are conflated, so a burst triggers one span invalidation.
 * Scroll-derived values are deduplicated before each one refreshes the tabs. Adapter data changes
 * refresh the sticky header. The merged flow suspends until every source ends or the caller is
 * cancelled.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

import androidx.recyclerview.widget.RecyclerView
import homepage.ConfigHolder
import homepage.FlowMapper
import homepage.MappedFlowCollector
import app.list.ViewScrollEvent
import kotlinx.coroutines.flow.flow
import homepage.InvalidateListingTabsAction
import homepage.InvalidateSpansAction
import homepage.InvalidateStickyHeaderAction
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import list.LayoutChangesProducer
import app.list.dataChanges
import app.list.scrollEvents

suspend fun spanInvalidatorCoroutine(
    recyclerView: RecyclerView,
    registry: HomepageFragment
) {
    // A new holder on each call, used only by the scroll collector below.
    val configHolder = ConfigHolder()
    // Read once, so the tab refresh and the data-change stream use the same adapter.
    val homepageAdapter = registry.homepageAdapter
    // Three independent sources are collected together until the caller is cancelled.
    merge(
        FlowMapper(
            callbackFlow<Int> { LayoutChangesProducer(recyclerView)(this) }.buffer(Channel.CONFLATED),
            0
        ).onEach { InvalidateSpansAction(recyclerView)() },
        flow { scrollEvents(recyclerView).collect(MappedFlowCollector<ViewScrollEvent<*>>(this, configHolder)) }
            .distinctUntilChanged()
            .onEach { InvalidateListingTabsAction(homepageAdapter, recyclerView)(it as Int?) },
        homepageAdapter.dataChanges()
            .onEach { InvalidateStickyHeaderAction(recyclerView)() }
    ).collect()
}
