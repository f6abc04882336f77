/*
 * Rows of the selling summary list: statistics alone or paired with a Smart or Business
 * subscription, offers, grouped order rows, info text, and dividers or spacers.
 */
package orders.list

import app.lanralix.Subscription
import app.list.ListItem
import selling.items.MyOffers
import selling.items.SellingStatistics

sealed class SummaryListItem : ListItem {
    data class StatisticsItem(val statistics: SellingStatistics) : SummaryListItem()

    object Divider : SummaryListItem()

    /**
     * Nests a whole list of rows inside one summary row.
     */
    data class OrderGroupItem(val items: List<ListItem>) : SummaryListItem()

    data class MyOffersItem(val myOffers: MyOffers) : SummaryListItem()

    data class StatisticsWithSmartItem(
        val statistics: SellingStatistics,
        val smartSubscription: Subscription.Smart
    ) : SummaryListItem()

    /**
     * Same statistics as the Smart variant but with a Business subscription, kept in a field also
     * named smartSubscription.
     */
    data class StatisticsWithBusinessSmartItem(
        val statistics: SellingStatistics,
        val smartSubscription: Subscription.Business
    ) : SummaryListItem()

    data class InfoItem(
        val description: String?,
        val isAuthorized: Boolean
    ) : SummaryListItem()

    object Spacer : SummaryListItem()
}
