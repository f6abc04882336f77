/*
 * Binds a banner card item into its view by sizing and loading the icon, setting title,
 * description and colors, and wiring two buttons. Both buttons go through bindButton. It hides a
 * button whose action is null and routes clicks through ButtonClickListener back to
 * onClickAdBannerUrl with the card title. CardDelegate inflates the binding and builds the holder
 * with the URL handler it is given.
 */
package banners.adapter

import android.widget.Button
import androidx.core.view.isVisible
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import banners.ui.BannerItem
import holders.CardBinding
import home.banner.Action
import home.banner.Card
import coil.load
import pl.ixdavia.android.lokalnie.R

class CardViewHolder(
    binding: CardBinding,
    val onClickAdBannerUrl: (url: String, bannerTitle: String) -> Unit,
) : BindingViewHolder<CardBinding>(binding) {
    override fun bind(item: ListItem) {
        // The cast throws if this holder is handed any item other than a BannerItem.CardItem.
        with(item as BannerItem.CardItem) {
            val card = item.card

            val iconUrl: String? = card.iconUrl
            val iconShape: Card.IconShape? = card.iconShape
            if (iconUrl != null && iconShape != null) {
                // SQUARE uses the radius dimension for both sides, while RECTANGLE uses separate
                // width and height dimensions.
                val (w, h) = when (iconShape) {
                    Card.IconShape.SQUARE -> Pair(R.dimen.widget_card_icon_radius, R.dimen.widget_card_icon_radius)
                    Card.IconShape.RECTANGLE -> Pair(R.dimen.widget_card_icon_width, R.dimen.widget_card_icon_height)
                }

                binding.icon.layoutParams = binding.icon.layoutParams.apply {
                    width = itemView.resources.getDimensionPixelSize(w)
                    height = itemView.resources.getDimensionPixelSize(h)
                }

                // Loads the icon image into the view
                binding.icon.load(iconUrl)
            } else {
                // Resource id 0 clears any image left from a card bound earlier to this reused
                // holder.
                binding.icon.setImageResource(0)
            }

            binding.icon.isVisible = iconUrl != null && iconShape != null

            val title = card.title
            binding.title.text = title
            binding.title.setTextColor(card.titleColor)
            binding.description.text = card.description

            binding.root.setCardBackgroundColor(card.backgroundColor)
            binding.root.strokeColor = card.borderColor

            val button = binding.button
            bindButton(button, card.button, title)

            val link: Action? = card.link
            val linkButton = binding.link
            bindButton(linkButton, link, title)

            // This is null when there is no link or the link has no icon. Load still receives it,
            // and the visibility line below hides the view.
            val linkIconUrl: String? = link?.iconUrl
            binding.linkIcon.let { iconView ->
                // Loads the link icon image into the view
                iconView.load(linkIconUrl)
            }
            binding.linkIcon.isVisible = linkIconUrl != null
        }
    }

    private fun bindButton(button: Button, action: Action?, title: String) {
        button.isVisible = action != null
        button.text = action?.title
        // A new listener is set on every bind so a click uses this card's action and title, not
        // those of a card bound before.
        button.setOnClickListener(ButtonClickListener(action, this, title))
    }

    class CardDelegate(
        private val urlClickHandler: (url: String, bannerTitle: String) -> Unit,
    ) : TypedListViewHolderFactory<BannerItem.CardItem>(
        CardViewHolder::class.java,
        { inflater, parent ->
            val binding = CardBinding.inflate(inflater, parent, false)
            // Cards take the full span of a staggered grid
            (binding.root.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
            CardViewHolder(binding, urlClickHandler)
        },
    )
}
