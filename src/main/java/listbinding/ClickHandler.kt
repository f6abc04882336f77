/*
 * Sends one click to one of four actions, chosen by an integer type. The target and item are cast
 * to the classes that branch expects.
 */
package listbinding

import android.view.View
import app.listing.ui.AttachmentViewHolder
import app.delivery.OfferTypeItem
import app.pages.DocumentAttachmentItem
import carousels.CarouselItem
import listing.ui.BadgeItemViewHolder
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.DraraRixFragment
import pl.ixdavia.android.lokalnie.core.smart.domain.model.SmartSubscriptionStatus

class ClickHandler(
    private val type: Int,
    private val target: Any?,
    private val item: Any?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The casts are not checked against type, so a mismatched target or item throws at click
        // time. Type 0 opens the carousel's more link and 2 reports an offer id. Any value other
        // than 0, 1 or 2 removes a document attachment.
        when (type) {
            0 -> (target as OfferViewHolder).onClickMore(
                (item as CarouselItem.CarouselOffersItem).moreUrl,
                item.title
            )
            1 -> {
                // In this branch target may be null, and nothing launches when it is null or has
                // no url.
                val fragment = item as DraraRixFragment
                (target as SmartSubscriptionStatus?)?.url?.let { url ->
                    fragment.customTabsLauncher.launch(fragment.requireContext(), url)
                }
            }
            2 -> (target as BadgeItemViewHolder).onItemClickListener(
                (item as OfferTypeItem).offerId
            )
            else -> (target as AttachmentViewHolder).removeDocumentAttachment(
                item as DocumentAttachmentItem
            )
        }
    }
}
