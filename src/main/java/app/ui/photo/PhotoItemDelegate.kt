/*
 * Shows a hero banner as a list row. The factory inflates the card and makes it span a staggered
 * grid's full width. The holder loads the image and wires its link to the click callback.
 */
package app.ui.photo

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import banners.ui.BannerItem
import coil.load
import holders.ShapedCardHolder

class PhotoItemDelegate(
    holder: ShapedCardHolder,
    private val onClickUrl: (String) -> Unit,
) : BindingViewHolder<ShapedCardHolder>(holder) {

    override fun bind(item: ListItem) {
        // The cast throws for any item that is not a HeroItem. The factory registers this holder
        // only for that type.
        item as BannerItem.HeroItem

        binding.imageView.load(item.imageUrl)

        // Without a url the listener is set to null, so a recycled view does not keep the previous
        // item's click.
        binding.root.setOnClickListener(item.url?.let { url -> View.OnClickListener { onClickUrl(url) } })
    }

    class Factory(
        private val onClickUrl: (String) -> Unit,
    ) : TypedListViewHolderFactory<BannerItem.HeroItem>(
        viewHolderClass = PhotoItemDelegate::class.java,
        createViewHolder = { layoutInflater, parent ->
            val binding = ShapedCardHolder.inflate(layoutInflater, parent, false)
            // The photo spans all columns of a staggered grid
            (binding.root.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
            PhotoItemDelegate(
                holder = binding,
                onClickUrl = onClickUrl,
            )
        },
    )
}
