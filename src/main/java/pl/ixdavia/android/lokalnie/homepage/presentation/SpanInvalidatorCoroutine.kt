package pl.ixdavia.android.lokalnie.homepage.presentation

import androidx.recyclerview.widget.RecyclerView
import homepage.ConfigHolder
import homepage.FlowMapper
import homepage.FlowZipper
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
import list.dataChanges
import list.scrollEvents

/**
 * Layout changes are conflated, so if span invalidation falls behind, only the newest pending
 * change is handled.
 */
suspend fun spanInvalidatorCoroutine(
    recyclerView: RecyclerView,
    registry: HomepageFragment
) {
    // Created fresh on each call, so its state is never shared between runs of this coroutine.
    val configHolder = ConfigHolder()
    // Read only once, so an adapter assigned to the fragment later is not seen by these flows.
    val homepageAdapter = registry.homepageAdapter
    // Three independent sources are collected together until the caller is cancelled.
    merge(
        FlowMapper(
            callbackFlow(LayoutChangesProducer(recyclerView)).buffer(Channel.CONFLATED),
            0
        ).onEach(InvalidateSpansAction(recyclerView)),
        FlowZipper(recyclerView.scrollEvents(), configHolder, 0)
            .distinctUntilChanged()
            .onEach(InvalidateListingTabsAction(homepageAdapter, recyclerView)),
        homepageAdapter.dataChanges()
            .onEach(InvalidateStickyHeaderAction(recyclerView))
    ).collect()
}
