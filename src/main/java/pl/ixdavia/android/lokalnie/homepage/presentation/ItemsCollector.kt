/*
 * Streams the last visible position among the offer and advert rows of the homepage list into
 * IntValueCollector, suspending for as long as the flow keeps emitting.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

import homepagelist.lastVisibleIndexFlow
import app.listing.items.ListItem

class ItemsCollector(private val fragment: HomepageFragment) {
    
    suspend fun collect() {
        val recyclerView = fragment.binding.recyclerView
        val itemClasses = listOf(
            ListItem.OfferItem::class,
            ListItem.AdvertItem::class
        )
        val lastVisibleIndexFlow = recyclerView.lastVisibleIndexFlow(itemClasses)
        lastVisibleIndexFlow.collect(IntValueCollector(fragment))
    }
}
