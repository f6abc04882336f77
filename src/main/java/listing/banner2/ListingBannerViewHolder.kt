/*
 * Renders a listing banner as a full-width card in a staggered grid. bind casts the item, forces
 * full span, then fills the icon, title, styled description, card colours and close button from
 * one ListingBanner. Card clicks go through BannerClickListener to openUrl, and close clicks go
 * through DismissClickListener to dismissBanner. The nested Factory inflates the binding and hands
 * both callbacks to each holder it creates.
 */
package listing.banner2

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.listing.search.ListingItem
import app.ui.text.makeBold
import app.ui.text.makeHyperlink
import app.viewbinding.ListingBannerViewBinding
import coil.imageLoader
import coil.request.ImageRequest
import com.google.android.material.card.MaterialCardView
import pl.ixdavia.android.lokalnie.listing.search.domain.model.ListingBanner
import pl.ixdavia.android.lokalnie.R

class ListingBannerViewHolder(
    binding: ListingBannerViewBinding,
    val openUrl: (String) -> Unit,
    val dismissBanner: (ListingBanner) -> Unit
) : BindingViewHolder<ListingBannerViewBinding>(binding) {

  override fun bind(item: ListItem) {
    item as ListingItem.ListingBannerItem
    binding as ListingBannerViewBinding

    // Full span keeps the banner out of a single grid column; the cast fails under any other
    // layout manager.
    with(itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams) {
      isFullSpan = true
    }

    val banner = item.data

    binding.apply {
      bindIcon(icon, banner)
      bindTitle(title, banner)
      bindDescription(description, banner)
      bindBackground(root, banner)
      bindDismiss(close, banner)
    }
  }

  private fun bindIcon(view: ImageView, banner: ListingBanner) {
    val iconUrl = banner.iconUrl
    val iconShape = banner.iconShape
    when {
      // The icon is loaded only when the banner has both a URL and a shape.
      iconUrl != null && iconShape != null -> {
        // SQUARE uses one dimension for both sides, while RECTANGLE takes its width and height
        // from separate dimensions.
        val (w, h) = when (iconShape) {
          ListingBanner.IconShape.SQUARE -> R.dimen.listing_banner_icon_square to R.dimen.listing_banner_icon_square
          ListingBanner.IconShape.RECTANGLE -> R.dimen.listing_banner_icon_rect_w to R.dimen.listing_banner_icon_rect_h
        }

        view.updateLayoutParams {
          width = itemView.resources.getDimensionPixelSize(w)
          height = itemView.resources.getDimensionPixelSize(h)
        }

        val imageLoader = view.context.imageLoader
        // Coil loads the image asynchronously and sets it on the view when the request finishes.
        imageLoader.enqueue(ImageRequest.Builder(view.context).data(iconUrl).target(view).build())
      }

      else -> view.setImageResource(0)
    }

    // The icon is hidden in exactly the case where the else branch cleared the image, so a
    // recycled holder shows no icon left over from an earlier banner.
    view.isVisible = iconUrl != null && iconShape != null
  }

  private fun bindTitle(view: TextView, banner: ListingBanner) {
    view.text = banner.title

    @ColorInt val textColor = banner.titleColor

    view.setTextColor(textColor)
  }

  private fun bindDescription(view: TextView, banner: ListingBanner) {
    val builder = SpannableStringBuilder()

    // Each segment gets at most one style: bold wins over hyperlink, and hyperlink wins over
    // colour. For example, a segment that is both bold and a hyperlink is only made bold.
    for (bannerText in banner.description) {
      val bold = bannerText.isBold
      val spannableString = SpannableString(bannerText.text)
      if (bold) {
        spannableString.makeBold()
      } else if (bannerText.isHyperlink) {
        spannableString.makeHyperlink(itemView)
      } else if (bannerText.textColor != null) {
        // The colour span covers the whole segment, from 0 to its length.
        spannableString.setSpan(
            bannerText.textColor,
            0,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
      }
      builder.append(spannableString)
    }
    // An empty description list leaves the view with empty text.
    view.text = builder
  }

  private fun bindBackground(card: MaterialCardView, banner: ListingBanner) {
    @ColorInt val backgroundColor = banner.backgroundColor
    @ColorInt val borderColor = banner.borderColor

    // A new listener is created on each bind, so a click always refers to the banner that is
    // currently bound.
    card.setOnClickListener(BannerClickListener(this, banner))
    card.setCardBackgroundColor(backgroundColor)
    card.strokeColor = borderColor
  }

  private fun bindDismiss(view: ImageView, banner: ListingBanner) {
    // Only the visibility depends on dismissable; the listener is attached in every case.
    view.isGone = banner.dismissable.not()

    view.setOnClickListener(DismissClickListener(this, banner))
  }

  /**
   * As a data class, two factories holding the same callbacks compare equal. BannerItemComparator
   * makes item identity depend on the banner id alone.
   */
  internal data class Factory(
      val openUrl: (String) -> Unit,
      val dismissBanner: (ListingBanner) -> Unit
  ) : TypedListViewHolderFactory<ListingItem.ListingBannerItem>(
      ListingBannerViewHolder::class.java,
      { inflater, parent ->
        ListingBannerViewBinding.inflate(inflater, parent, false)
            .let { ListingBannerViewHolder(it, openUrl, dismissBanner) }
      },
      BannerItemComparator
  )
}
