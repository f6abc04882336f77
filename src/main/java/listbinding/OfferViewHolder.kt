/*
 * Shows one carousel row: header image, title, subtitle, an optional more button and a horizontal
 * list of offers fed to a nested adapter. Offer clicks and follow toggles are passed on with the
 * row's title as the second argument. The nested list's scroll state is saved on detach and
 * restored on attach through callbacks keyed by the holder's adapter position. The owner must
 * therefore keep that state per position. bind registers the attach listener, and either detach or
 * onRecycled removes it.
 */
package listbinding

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.SimpleItemAnimator
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListAdapter
import app.list.TypedListViewHolderFactory
import app.listing.adapter.BiddingTimeLeftAnimator
import app.listing.adapter.OfferViewHolder as ListingOfferViewHolder
import coil.load
import pl.ixdavia.android.lokalnie.R
import carousels.CarouselItem
import databinding.ConstraintItemBinding
import listing.data.ListingItemData
import pl.ixdavia.android.lokalnie.core.presentation.recyclerview.PeekedHorizontalLinearLayoutManager

class OfferViewHolder(
    binding: ConstraintItemBinding,
    showOffer: (String, String?) -> Unit,
    setFollowingOffer: (ListingItemData, String?) -> Unit,
    val onClickMore: (String, String) -> Unit,
    biddingTimeLeftAnimator: BiddingTimeLeftAnimator,
    onSaveInstanceState: (Int, Parcelable) -> Unit,
    savedInstanceState: (Int) -> Parcelable?
) : BindingViewHolder<ConstraintItemBinding>(binding) {
    /**
     * Set from the item title in bind. The delegate lambdas read it at click time, so they report
     * the title of whichever row is bound at that moment.
     */
    private var currentSlug: String? = null
    private val adapter = OfferAdapter(listOf(
        ListingOfferViewHolder.OfferDelegate(
            { offerSlug -> showOffer(offerSlug, currentSlug) },
            { item -> setFollowingOffer(item, currentSlug) },
            biddingTimeLeftAnimator = biddingTimeLeftAnimator,
            promotedOffersExperimentVariant = false
        )
    ))

    private val onAttachStateChangeListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            // Restores only when the owner returns state for this position. The position is read
            // on each attach, not fixed at bind.
            savedInstanceState(absoluteAdapterPosition)?.let {
                binding.recycler.layoutManager?.onRestoreInstanceState(it)
            }
        }

        override fun onViewDetachedFromWindow(view: View) {
            // The listener removes itself on detach, so each bind covers one attach and detach
            // cycle before bind must add it again.
            itemView.removeOnAttachStateChangeListener(this)
            binding.recycler.layoutManager?.onSaveInstanceState()?.let {
                onSaveInstanceState(absoluteAdapterPosition, it)
            }
        }
    }

    init {
        (binding.recycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        val layoutManager = PeekedHorizontalLinearLayoutManager(2.2f, R.dimen.peekedElementWidth,
            binding.recycler.context
        )
        layoutManager.recyclerView = binding.recycler
        layoutManager.isHeightVariesWithScroll = true
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = adapter
        val recyclerViewDivider = DividerItemDecoration(binding.recycler.context, DividerItemDecoration.HORIZONTAL)
        AppCompatResources.getDrawable(
            binding.recycler.context,
            R.drawable.item_divider_with_medium_padding
        )?.let { recyclerViewDivider.setDrawable(it) }
        binding.recycler.addItemDecoration(recyclerViewDivider)
    }

    override fun bind(item: ListItem) {
        item as CarouselItem.CarouselOffersItem
        // runCatching swallows any exception thrown while registering the listener.
        runCatching { itemView.addOnAttachStateChangeListener(onAttachStateChangeListener) }

        currentSlug = item.title

        binding.image.run {
            // Hidden for a null or empty url. The same drawable resource is used as both
            // placeholder and error image.
            isVisible = !item.imageUrl.isNullOrEmpty()
            if (!item.imageUrl.isNullOrEmpty()) {
                load(item.imageUrl) {
                    placeholder(ContextCompat.getDrawable(itemView.context, 2131231033))
                    error(ContextCompat.getDrawable(itemView.context, 2131231033))
                }
            }
        }
        binding.title.text = currentSlug
        binding.subtitle.run {
            // An empty or null subtitle hides the view, but the text is still assigned.
            isVisible = !item.subtitle.isNullOrEmpty()
            text = item.subtitle
        }
        binding.moreButton.run {
            isVisible = !item.moreUrl.isNullOrEmpty()
            // The click listener is set only when a more link exists; it calls onClickMore with
            // moreUrl and title.
            if (!item.moreUrl.isNullOrEmpty()) {
                setOnClickListener { onClickMore(item.moreUrl, item.title) }
            }
        }
        // Replaces the nested list's content with this row's offers.
        adapter.submitList(item.items)
    }

    inner class OfferAdapter(items: List<TypedListViewHolderFactory<*>>) : TypedListAdapter(items)

    /**
     * Ties this holder to CarouselOffersItem rows for a typed list adapter. Both comparators
     * default to null and the view type defaults to 0.
     */
    class Factory(
        itemClass: Class<OfferViewHolder>,
        createViewHolder: (LayoutInflater, ViewGroup) -> OfferViewHolder,
        areItemsTheSame: ((CarouselItem.CarouselOffersItem, CarouselItem.CarouselOffersItem) -> Boolean)? = null,
        areContentsTheSame: ((CarouselItem.CarouselOffersItem, CarouselItem.CarouselOffersItem) -> Boolean)? = null,
        viewType: Int = 0,
    ) : TypedListViewHolderFactory<CarouselItem.CarouselOffersItem>(
        itemClass,
        createViewHolder,
        areItemsTheSame,
        areContentsTheSame,
        viewType
    )

    override fun onRecycled() {
        /**
         * Removes the listener if it is still registered, meaning the view was not detached since
         * the last bind. Any exception is swallowed.
         */
        runCatching { itemView.removeOnAttachStateChangeListener(onAttachStateChangeListener) }
    }
}
