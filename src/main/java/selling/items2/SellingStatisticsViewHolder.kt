/*
 * Fills the shared statistics block from a StatisticsItem: title and subtitle become the views and
 * sales labels, and three counts go to the views, favourites and sales counters. Factory pairs
 * this holder with CardInflater for that item type.
 */
package selling.items2

import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.ui.binding2.CardStatisticsBinding
import orders.list.SummaryListItem

/**
 * The selling tab's statistics card without a Smart! plan (SummaryListItem.StatisticsItem): the
 * same statistics block LanralixViewHolder and SmartViewHolder fill.
 */
internal class SellingStatisticsViewHolder(binding: CardStatisticsBinding) : BindingViewHolder<CardStatisticsBinding>(binding) {

    override fun bind(item: ListItem) {
        // The cast relies on Factory creating this holder only for StatisticsItem rows; any other
        // item throws ClassCastException.
        val statistics = (item as SummaryListItem.StatisticsItem).statistics
        binding.statistics.viewsLabel.text = statistics.title
        binding.statistics.salesLabel.text = statistics.subtitle
        binding.statistics.viewsStats.setQuantity(statistics.views)
        binding.statistics.favoritesStats.setQuantity(statistics.follows)
        binding.statistics.salesStats.setQuantity(statistics.messages)
    }

    object Factory : TypedListViewHolderFactory<SummaryListItem.StatisticsItem>(SellingStatisticsViewHolder::class.java, CardInflater)
}
