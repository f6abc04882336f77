/*
 * Binds a Bar banner into an image card: the background color, an image loaded through Coil, and a
 * click handler that reports the banner's URL. The nested Factory inflates the card, builds the
 * binding from it and its image child, and hands its callback to each holder. A recycled holder
 * can be bound again, so bind sets or clears every property it touches on each call.
 */
package app.banner

import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBindings
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import banners.ui.BannerItem
import coil.load
import com.google.android.material.card.MaterialCardView
import holders.ImageCardHolder

class AdBannerDelegate(
    binding: ImageCardHolder,
    val onClickAdBannerUrl: (url: String) -> Unit,
) : BindingViewHolder<ImageCardHolder>(binding) {

    override fun bind(item: ListItem) {
        // The cast throws for any item other than Bar, which is the type the factory is
        // registered for.
        with(item as BannerItem.Bar) {
            with(binding) {
                if (backgroundColor != null) {
                    cardView.setCardBackgroundColor(backgroundColor)
                } else {
                    cardView.setCardBackgroundColor(
                        ContextCompat.getColor(itemView.context, 2131099821)
                    )
                }
                imageView.load(imageUrl)
                if (url != null) {
                    cardView.setOnClickListener(AdBannerClickListener(this@AdBannerDelegate, url))
                } else {
                    // Clearing the listener stops a recycled card from opening an earlier banner's
                    // URL.
                    cardView.setOnClickListener(null)
                }
            }
        }
    }

    /**
     * Creation throws if the layout lacks the image child, or if its root is not a
     * MaterialCardView.
     */
    class Factory(
        val onClickAdBannerUrl: (url: String) -> Unit,
    ) : TypedListViewHolderFactory<BannerItem.Bar>(
        viewHolderClass = AdBannerDelegate::class.java,
        createViewHolder = { inflater, parent ->
            val view = inflater.inflate(2131558439, parent, false)
            val bannerImage = ViewBindings.findChildViewById<ImageView>(view, 2131361936)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(2131361936))
                )
            val cardView = view as MaterialCardView
            val binding = ImageCardHolder(cardView, bannerImage)
            // The banner spans all columns of a staggered grid
            val layoutParams = cardView.layoutParams
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                // With any other params type the card keeps its normal span.
                layoutParams.isFullSpan = true
            }
            AdBannerDelegate(
                binding,
                onClickAdBannerUrl,
            )
        }
    )
}
