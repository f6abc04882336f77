/*
 * Fills the shared smart card for a StatisticsWithBusinessSmartItem: status and quantity in the
 * header, a savings amount, the statistics counters, the lanralix panels and a details button.
 * Factory pairs the holder class with SmartInflater, and both callbacks reach bind unchanged.
 * Unlike LanralixViewHolder, this bind hides the lanralix section when the subscription has no
 * lanralix data, so a recycled card cannot keep panels from an earlier item.
 */
package selling.items2

import android.widget.TextView
import androidx.core.view.isVisible
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.ui.binding2.SmartCardBinding as ListingCardBinding
import app.ui.text.CurrencyFormatter
import app.selling.getStatusIcon
import app.selling.getStatusText
import orders.list.SummaryListItem
import java.math.BigDecimal

/**
 * Binds StatisticsWithBusinessSmartItem: status, quantity, savings, statistics counters, lanralix
 * panels and the details button.
 */
internal class SmartViewHolder(
    binding: ListingCardBinding,
    private val openSmartDetails: () -> Unit,
    private val openLanralixDetails: () -> Unit
) : BindingViewHolder<ListingCardBinding>(binding) {

    override fun bind(item: ListItem) {
        val item2 = item as SummaryListItem.StatisticsWithBusinessSmartItem
        val content = binding.content

        (content.header.statusLabel as TextView).text =
            item2.smartSubscription.status.getStatusText(itemView.context.resources)

        (content.header.statusLabel as TextView).setTextColor(
                item2.smartSubscription.status.getStatusIcon(itemView))

        // Quantity is passed twice, once to pick the plural form and once as the format argument.
        content.header.quantityLabel.text = itemView.resources.getQuantityString(
            2131820550,
            item2.smartSubscription.quantity, item2.smartSubscription.quantity
        )

        // This item type always hides selling info. LanralixViewHolder shows it instead and hides
        // savings.
        content.sellingInfo.root.isVisible = false

        // compareTo ignores scale, so savings of 0.00 count as zero and hide the hint, while
        // equals against BigDecimal.ZERO would treat 0.00 as different; savings of 12.50 show it.
        content.infoOnUseOfSmart.isVisible = item2.smartSubscription.savings.compareTo(BigDecimal.ZERO) != 0

        // The amount text is written even when savings are zero; only the hint above depends on
        // the value.
        content.savingsInfo.amount.text = CurrencyFormatter.format(
            item2.smartSubscription.savings,
            CurrencyFormatter.FormatStyle.PlainStyle
        )

        // The labels take title and subtitle, and the counters take views, follows and messages in
        // that order.
        binding.statistics.viewsLabel.text = item2.statistics.title
        binding.statistics.salesLabel.text = item2.statistics.subtitle
        binding.statistics.viewsStats.setQuantity(item2.statistics.views)
        binding.statistics.favoritesStats.setQuantity(item2.statistics.follows)
        binding.statistics.salesStats.setQuantity(item2.statistics.messages)

        val lanralix = item2.smartSubscription.lanralix;
        // With no lanralix data the lanralix views are hidden.
        if (lanralix != null) {
            content.smartLanralix.root.isVisible = lanralix.allowed

            // Exactly one of the enabled or disabled panels is visible. The outer root still hides
            // both when lanralix is not allowed.
            content.smartLanralix.smartLanralixEnabled.root.isVisible = lanralix.enabled
            content.smartLanralix.smartLanralixDisabled.root.isVisible = !lanralix.enabled


            content.smartLanralix.smartLanralixEnabled.moreButton.setOnClickListener { openLanralixDetails() }
            content.smartLanralix.smartLanralixDisabled.moreButton.setOnClickListener { openLanralixDetails() }
        } else {
            content.smartLanralix.root.isVisible = false
        }

        // The listener is replaced on every bind, so recycled holders do not collect handlers.
        content.detailsButton.setOnClickListener {
            openSmartDetails()
        }
    }

    data class Factory(
        val openSmartDetails: () -> Unit,
        val openLanralixDetails: () -> Unit
    ) : TypedListViewHolderFactory<SummaryListItem.StatisticsWithBusinessSmartItem>(
        SmartViewHolder::class.java,
        SmartInflater(openSmartDetails, openLanralixDetails)
    )
}
