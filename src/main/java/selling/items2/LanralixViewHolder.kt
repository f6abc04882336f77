/*
 * Fills the shared smart card layout for a StatisticsWithSmartItem and wires its buttons to two
 * navigation callbacks supplied through Factory. The subscription feeds the header, the selling
 * info and the lanralix panels, and the item's statistics feed the counters. SmartViewHolder fills
 * the same SmartCardBinding, so this bind sets selling and savings visibility on every call.
 */
package selling.items2

import android.widget.TextView
import androidx.core.view.isVisible
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.ui.binding2.SmartCardBinding as ListingCardBinding
import app.selling.getStatusIcon
import app.selling.getStatusText
import orders.list.SummaryListItem
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Binds StatisticsWithSmartItem: selling info and subscription date instead of savings, plus the
 * statistics counters and lanralix panels.
 */
internal class LanralixViewHolder(
    binding: ListingCardBinding,
    private val openSmartDetails: () -> Unit,
    private val openLanralixDetails: () -> Unit
) : BindingViewHolder<ListingCardBinding>(binding) {

    override fun bind(item: ListItem) {
        // The cast throws ClassCastException if this holder is ever given another item type.
        val item2 = item as SummaryListItem.StatisticsWithSmartItem
        val content = binding.content

        (content.header.statusLabel as TextView).text =
                item2.smartSubscription.status.getStatusText(itemView.context.resources)

        (content.header.statusLabel as TextView).setTextColor(
                item2.smartSubscription.status.getStatusIcon(itemView))

        // Quantity is passed twice: the first picks the plural form and the second fills the
        // format argument, so a quantity of 1 selects the singular text and prints 1.
        content.header.quantityLabel.text = itemView.resources.getQuantityString(
            2131820550,
                item2.smartSubscription.quantity, item2.smartSubscription.quantity
        )


        // Selling info shows only when an amount is present, and savings never appear for this
        // item type.
        content.sellingInfo.root.isVisible = item2.smartSubscription.sellingInfo.amount != null
        content.savingsInfo.root.isVisible = false


        content.sellingInfo.description.text = itemView.resources.getString(
                2131952483,
                item2.smartSubscription.sellingInfo.value,
                item2.smartSubscription.sellingInfo.amount
        )

        // The pattern gives an unpadded day, the locale's short month name followed by a literal
        // period, and a four-digit year; the formatter is rebuilt on every bind.
        val formatter = DateTimeFormatter.ofPattern("d MMM. yyyy", Locale.getDefault())
        content.sellingInfo.dateLabel.text = itemView.resources.getString(
                2131952482,
                item2.smartSubscription.date.format(
                        formatter
                )
        )

        // The labels take title and subtitle, and the three counters take views, follows and
        // messages in that order.
        binding.statistics.viewsLabel.text = item2.statistics.title
        binding.statistics.salesLabel.text = item2.statistics.subtitle
        binding.statistics.viewsStats.setQuantity(item2.statistics.views)
        binding.statistics.favoritesStats.setQuantity(item2.statistics.follows)
        binding.statistics.salesStats.setQuantity(item2.statistics.messages)

        val lanralix = item2.smartSubscription.lanralix
        // With no lanralix data the lanralix views keep the state from the layout or an earlier
        // bind.
        if (lanralix != null) {
            content.smartLanralix.root.isVisible = lanralix.allowed

            // Exactly one of the enabled or disabled panels is visible, and the outer root hides
            // both when lanralix is not allowed.
            content.smartLanralix.smartLanralixEnabled.root.isVisible = lanralix.enabled
            content.smartLanralix.smartLanralixDisabled.root.isVisible = !lanralix.enabled


            content.smartLanralix.smartLanralixEnabled.moreButton.setOnClickListener { openSmartDetails() }

            content.smartLanralix.smartLanralixDisabled.moreButton.setOnClickListener { openLanralixDetails() }
        }

        // The details button is wired on every bind, whether or not lanralix data exists.
        content.detailsButton.setOnClickListener {
            openSmartDetails()
        }
    }


    data class Factory(
        val openSmartDetails: () -> Unit,
        val openLanralixDetails: () -> Unit
    ) : TypedListViewHolderFactory<SummaryListItem.StatisticsWithSmartItem>(
        LanralixViewHolder::class.java,
        LanralixInflater(openSmartDetails, openLanralixDetails)
    )
}
