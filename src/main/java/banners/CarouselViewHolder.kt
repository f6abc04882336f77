/*
 * Shows a titled card that holds a horizontal RecyclerView of banners, each drawn by
 * AdBannerViewHolder through a nested CarouselAdapter. Each bind submits the group's elements to
 * that inner adapter and registers SavedStateAttachListener. The listener restores the inner
 * layout manager's scroll state on attach and saves it on detach, keyed by the holder's adapter
 * position through the caller's two callbacks. It removes itself on detach, and onRecycled removes
 * it too, so bind has to add it again every time. CarouselDelegate pairs the holder class with
 * CarouselHolderCreator, which inflates the card and marks it full-span in a staggered grid.
 */
package banners

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBindings
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListAdapter
import app.list.TypedListViewHolderFactory
import banners.ui.BannerItem
import com.google.android.material.card.MaterialCardView
import holders.RecyclerCardHolder
import pl.ixdavia.android.lokalnie.core.presentation.recyclerview.PeekedHorizontalLinearLayoutManager

class CarouselViewHolder(
    holder: RecyclerCardHolder,
    private val onClickAdBannerUrl: (String, String) -> Unit,
    onSaveInstanceState: (Int, Parcelable) -> Unit,
    savedInstanceState: (Int) -> Parcelable?
) : BindingViewHolder<RecyclerCardHolder>(holder) {

    /**
     * One inner adapter per holder, reused across binds, with AdBannerDelegate as its only
     * registered delegate.
     */
    private val adapter = CarouselAdapter(
        listOf(AdBannerViewHolder.AdBannerDelegate(onClickAdBannerUrl))
    )
    private val attachStateListener = SavedStateAttachListener(savedInstanceState, this, holder, onSaveInstanceState)

    init {
        holder.recyclerView.apply recycler@{
            layoutManager = PeekedHorizontalLinearLayoutManager(2.5f, 2131165420, context).apply {
                // The recycler label is needed because inside this inner apply, plain this is the
                // layout manager, not the RecyclerView.
                recyclerView = this@recycler
                isHeightVariesWithScroll = true
            }
            // The qualified this is needed because a bare adapter here would resolve to the
            // RecyclerView's own adapter property.
            adapter = this@CarouselViewHolder.adapter
        }
    }

    override fun bind(item: ListItem) {
        item as BannerItem.CarouselGroupItem
        // runCatching swallows any exception from adding the listener. Re-adding it on every bind
        // balances its removal on detach and in onRecycled.
        runCatching {
            itemView.addOnAttachStateChangeListener(attachStateListener)
        }
        binding.textView.text = item.title
        adapter.submitList(item.elements)
    }

    override fun onRecycled() {
        runCatching {
            itemView.removeOnAttachStateChangeListener(attachStateListener)
        }
    }

    inner class CarouselAdapter(delegates: List<TypedListViewHolderFactory<*>>) :
        TypedListAdapter(delegates)

    private class SavedStateAttachListener(
        private val savedInstanceState: (Int) -> Parcelable?,
        private val holder: CarouselViewHolder,
        private val cardHolder: RecyclerCardHolder,
        private val onSaveInstanceState: (Int, Parcelable) -> Unit
    ) : View.OnAttachStateChangeListener {

        override fun onViewAttachedToWindow(v: View) {
            // absoluteAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder has no
            // position, and that value is passed to the lookup unchanged.
            val position = holder.absoluteAdapterPosition
            savedInstanceState(position)?.let { savedState ->
                cardHolder.recyclerView.layoutManager?.onRestoreInstanceState(savedState)
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
            // Because the listener removes itself here, a reattach that is not preceded by a new
            // bind restores no state.
            holder.itemView.removeOnAttachStateChangeListener(this)
            // The state is keyed by the outer adapter position, so a holder later bound to another
            // carousel reads that carousel's saved scroll and not this one's.
            cardHolder.recyclerView.layoutManager?.onSaveInstanceState()?.let { savedState ->
                val position = holder.absoluteAdapterPosition
                onSaveInstanceState(position, savedState)
            }
        }
    }

    class CarouselDelegate(
        onClickAdBannerUrl: (String, String) -> Unit,
        onSaveInstanceState: (Int, Parcelable) -> Unit,
        savedInstanceState: (Int) -> Parcelable?
    ) : TypedListViewHolderFactory<BannerItem.CarouselGroupItem>(
        CarouselViewHolder::class.java,
        CarouselHolderCreator(onClickAdBannerUrl, onSaveInstanceState, savedInstanceState)
    ) {

        private class CarouselHolderCreator(
            private val onClickAdBannerUrl: (String, String) -> Unit,
            private val onSaveInstanceState: (Int, Parcelable) -> Unit,
            private val savedInstanceState: (Int) -> Parcelable?
        ) : (LayoutInflater, ViewGroup) -> CarouselViewHolder {

            override fun invoke(inflater: LayoutInflater, parent: ViewGroup): CarouselViewHolder {
                val view = inflater.inflate(2131558458, parent, false)
                // missingId names the view being looked up, so the throw below reports which
                // required child was absent.
                var missingId = 2131362166
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362166)
                if (recyclerView != null) {
                    missingId = 2131362873
                    val textView = ViewBindings.findChildViewById<TextView>(view, 2131362873)
                    if (textView != null) {
                        val card = view as MaterialCardView
                        val binding = RecyclerCardHolder(card, recyclerView, textView)
                        (card.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
                        return CarouselViewHolder(
                            binding,
                            onClickAdBannerUrl,
                            onSaveInstanceState,
                            savedInstanceState
                        )
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
    }
}
