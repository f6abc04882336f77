/*
 * Feeds each first-visible position of the homepage list into a RefreshEmitter.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

import extensions.firstVisibleItemPositionFlow

class RecyclerViewVisibilityCollector(
    private val fragment: HomepageFragment,
) {

    /**
     * Suspends until the flow ends or the calling coroutine is cancelled.
     */
    suspend fun collect() {
        val recyclerView = with(fragment) {
            binding.recyclerView
        }

        recyclerView
            .firstVisibleItemPositionFlow()
            .collect(RefreshEmitter(fragment))
    }
}
