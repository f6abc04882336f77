/*
 * Homepage view holder showing categories in a nested horizontal RecyclerView. init builds the
 * inner adapter, with header and item delegates, and a peeked horizontal layout manager once per
 * holder; bind then submits the item's categories and wires the all-categories button. The nested
 * list's scroll state is saved through onSaveInstanceState when the view detaches and read back
 * from savedInstanceState when it attaches, both keyed by absolute adapter position, so each
 * carousel keeps its offset across recycling.
 */
package categories.ui

import pl.ixdavia.android.lokalnie.R
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListAdapter
import app.list.TypedListViewHolderFactory
import app.offers.Category2
import databinding.CategoriesCarouselBinding
import pl.ixdavia.android.lokalnie.core.presentation.recyclerview.PeekedHorizontalLinearLayoutManager
import pl.ixdavia.android.lokalnie.homepage.presentation.model.HomepageItem

class CategoriesViewHolder(
    binding: CategoriesCarouselBinding,
    private val onClickCategory: (Category2) -> Unit,
    private val onClickAllCategories: () -> Unit,
    onSaveInstanceState: (Int, Parcelable) -> Unit,
    savedInstanceState: (Int) -> Parcelable?
) : BindingViewHolder<CategoriesCarouselBinding>(binding) {

    private val adapter: CategoriesAdapter

    init {
        val recyclerView = binding.categoriesRecycler
        // Category clicks are forwarded to onClickCategory; the header uses the shared
        // CategoryHeaderFactory.
        adapter = CategoriesAdapter(
            listOf(
                CategoryHeaderViewHolder.CategoryHeaderDelegate(CategoryHeaderViewHolder::class.java, CategoryHeaderFactory),
                CategoryItemViewHolder.CategoryItemDelegate { onClickCategory(it) }
            )
        )

        recyclerView.layoutManager = PeekedHorizontalLinearLayoutManager(
            peekRatio = 3.5F,
            spacingDimenRes = R.dimen.recycler_grid_item_height,
            context = recyclerView.context
        ).also { layoutManager ->
            layoutManager.recyclerView = recyclerView
            layoutManager.isHeightVariesWithScroll = true
        }
        recyclerView.adapter = adapter
    }

    override fun bind(item: ListItem) {
        // Any other ListItem type throws ClassCastException, so only CategoriesCarouselItem
        // entries, the type CategoriesDelegateItem declares, may reach this holder.
        item as HomepageItem.CategoriesCarouselItem

        runCatching {
            // Registered on bind and removed in onRecycled or on detach; runCatching swallows any
            // exception from the call.
            itemView.addOnAttachStateChangeListener(attachListener)
        }

        binding.allCategoriesButton.setOnClickListener {
            onClickAllCategories()
        }

        adapter.submitList(item.categories)
    }

    override fun onRecycled() {
        runCatching {
            itemView.removeOnAttachStateChangeListener(attachListener)
        }
    }

    // Restores and saves the carousel scroll state per adapter position.
    private val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // A null result means nothing was saved for this position, so the layout manager keeps
            // its current state.
            savedInstanceState(absoluteAdapterPosition)?.let {
                binding.categoriesRecycler.layoutManager?.onRestoreInstanceState(it)
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
            // Unregisters itself before saving, so the next bind must register it again.
            itemView.removeOnAttachStateChangeListener(this)
            binding.categoriesRecycler.layoutManager?.onSaveInstanceState()?.let { recyclerState ->
                onSaveInstanceState(absoluteAdapterPosition, recyclerState)
            }
        }
    }

    /**
     * Factory through which the outer list creates this holder for CategoriesCarouselItem entries.
     */
    class CategoriesDelegateItem(
        viewHolderClass: Class<CategoriesViewHolder>,
        defaultCreator: (LayoutInflater, ViewGroup) -> CategoriesViewHolder
    ) : TypedListViewHolderFactory<HomepageItem.CategoriesCarouselItem>(
        viewHolderClass = viewHolderClass,
        createViewHolder = defaultCreator
    )

    /**
     * Declared inner, so each adapter keeps a reference to its enclosing holder.
     */
    inner class CategoriesAdapter(viewHolderFactories: List<TypedListViewHolderFactory<*>>) : TypedListAdapter(viewHolderFactories)
}
