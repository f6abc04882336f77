/*
 * Binds one carousel banner to a card that shows its image and title, plus an optional coloured
 * badge, and sends taps to a (url, title) callback. AdBannerDelegate registers this holder class
 * with a TypedListViewHolderFactory along with AdBannerHolderCreator. The creator inflates the
 * layout, looks up each required child view and wraps them in a ShapedImageHolder before building
 * the holder. On bind, a BannerClickListener is installed only when the banner has a url, so the
 * callback reached through it never receives a null url.
 */
package banners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import banners.ui.CarouselItem
import coil.load
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import holders.ShapedImageHolder
import holders.TextCardHolder
import home.banner.Carousel

class AdBannerViewHolder(
    holder: ShapedImageHolder,
    val onClickAdBannerUrl: (String, String) -> Unit
) : BindingViewHolder<ShapedImageHolder>(holder) {

    override fun bind(item: ListItem) {
        // The cast throws ClassCastException if this holder is bound to anything other than a
        // CarouselItem.
        val banner = item as CarouselItem
        binding.run {
            imageView.load(banner.imageUrl)
            val badge = banner.badge
            // Visibility is set on every bind, not only when hiding it, because a reused holder
            // can still show the previous banner's badge.
            card.cardView.isVisible = badge != null
            if (badge != null) {
                card.textView.text = badge.title
                // Exhaustive over BadgeColor, so a new color fails to compile until it is mapped
                // here; a badge without a colour gets a transparent card.
                val colorRes = when (badge.color) {
                    Carousel.BadgeColor.ORANGE -> 2131099804
                    Carousel.BadgeColor.PURPLE -> 2131099811
                    Carousel.BadgeColor.TEAL -> 2131099815
                    null -> android.R.color.transparent
                }
                card.cardView.setCardBackgroundColor(
                    ContextCompat.getColor(itemView.context, colorRes)
                )
            }
            // When the banner has no url this passes null, which clears any listener left from an
            // earlier bind so an old url is never opened.
            rootLayout.setOnClickListener(
                banner.url?.let {
                    BannerClickListener(this@AdBannerViewHolder, it, banner.title)
                }
            )
            textView.text = banner.title
        }
    }

    class AdBannerDelegate(
        private val onClickAdBannerUrl: (String, String) -> Unit,
    ) : TypedListViewHolderFactory<CarouselItem>(
        AdBannerViewHolder::class.java,
        AdBannerHolderCreator(onClickAdBannerUrl)
    ) {

        private class AdBannerHolderCreator(
            private val onClickAdBannerUrl: (String, String) -> Unit,
        ) : (LayoutInflater, ViewGroup) -> AdBannerViewHolder {

            override fun invoke(inflater: LayoutInflater, parent: ViewGroup): AdBannerViewHolder {
                val view = inflater.inflate(2131558460, parent, false)
                // missingId always holds the ID about to be looked up, so a failed lookup makes
                // the final throw name that exact view.
                var missingId = 2131361933
                val badgeView = ViewBindings.findChildViewById<View>(view, 2131361933)
                if (badgeView != null) {
                    // The badge title is looked up inside the badge view rather than the root, and
                    // a miss throws at once.
                    val badgeTitle = ViewBindings.findChildViewById<TextView>(badgeView, 2131362873)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + badgeView.resources.getResourceName(2131362873)
                        )
                    val badge = TextCardHolder(badgeView as MaterialCardView, badgeTitle)
                    missingId = 2131362283
                    val image = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131362283)
                    if (image != null) {
                        missingId = 2131362428
                        val title = ViewBindings.findChildViewById<TextView>(view, 2131362428)
                        if (title != null) {
                            // The root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            val binding = ShapedImageHolder(view as ConstraintLayout, badge, image, title)
                            return AdBannerViewHolder(
                                holder = binding,
                                onClickAdBannerUrl = onClickAdBannerUrl,
                            )
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
    }
}
