/*
 * Fills the listing's tabs row. bind marks as selected the tab whose position matches the selected
 * tab's enum ordinal, wires each tab's tap to report its position, and puts the regional icon on
 * the first tab. The row spans every column of a staggered grid.
 */
package homepage.items

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.list.LayoutViewHolder
import app.list.TypedListViewHolderFactory
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.homepage.presentation.model.HomepageItem

/**
 * The home listing's tabs header (all of Poland, near me), kept pinned by the sticky layout
 * manager; a tap hands the tab's ordinal to onTabSelected.
 */
class TabsViewHolder(parent: ViewGroup, private val onTabSelected: (Int) -> Unit) :
    LayoutViewHolder<HomepageItem.ListingGroupTabsItem>(parent, R.layout.homepage_listing_tabs) {

    /**
     * The list position doubles as the tab ordinal. Index 0 must be the all-locations tab and
     * index 1 the near-me tab, in the same order as the Tabs enum.
     */
    private val tabs = listOf<TextView>(
        itemView.findViewById<TextView>(R.id.homepage_tab_location_all)!!,
        itemView.findViewById<TextView>(R.id.homepage_tab_location_near_me)!!,
    )

    init {
        (itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
    }

    override fun bind(item: HomepageItem.ListingGroupTabsItem) {
        // For example, with selectedTab ordinal 1, the near-me tab is selected, the all-locations
        // tab is cleared, and tapping either one passes 0 or 1.
        tabs.forEachIndexed { ordinal, tab ->
            tab.isSelected = ordinal == item.selectedTab.ordinal
            tab.setOnClickListener { onTabSelected(ordinal) }
        }
        // Only the first tab gets a start drawable here. The other tab's drawables are not
        // touched.
        tabs[0].setCompoundDrawablesRelativeWithIntrinsicBounds(item.regionalIconRes, 0, 0, 0)
    }

    class Factory(onTabSelected: (Int) -> Unit) : TypedListViewHolderFactory<HomepageItem.ListingGroupTabsItem>(
        TabsViewHolder::class.java,
        { _, parent -> TabsViewHolder(parent, onTabSelected) },
    )
}
