/*
 * Adapter that dispatches each ListItem to one of several view holder factories, with diffing on
 * the IO executor. A position's view type is the index of the first factory whose item class
 * matches the item. onCreateViewHolder uses that index to pick the factory that builds the holder.
 * Both bind methods recompute it to cast holder and item before binding. The last submitted list
 * is also kept for indexOfItem.
 */
package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

open class TypedListAdapter(
    protected val viewHolderFactories: List<TypedListViewHolderFactory<out ListItem>>
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(
    AsyncDifferConfig.Builder(ItemDiffCallback(viewHolderFactories))
        .setBackgroundThreadExecutor(ArchTaskExecutor.getIOThreadExecutor())
        .build()
) {
    /**
     * Set in submitList before the asynchronous diff finishes, so it can be ahead of what getItem
     * returns while a diff is pending.
     */
    private var currentList: List<ListItem> = listOf()

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BindableViewHolder<ListItem>
        val viewHolderFactory = viewHolderFactories[getItemViewType(position)] as TypedListViewHolderFactory<ListItem>
        val item = getItem(position)
        viewHolderFactory.viewHolderClass
            .cast(viewHolder)
            .bind(viewHolderFactory.itemClass.cast(item))
    }

    override fun submitList(list: List<ListItem>?) {
        // A null list is stored as empty, so indexOfItem then returns -1.
        currentList = list ?: listOf()
        super.submitList(list)
    }

    override fun submitList(list: List<ListItem>?, commitCallback: Runnable?) {
        currentList = list ?: listOf()
        super.submitList(list, commitCallback)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val viewHolder = holder as BindableViewHolder<ListItem>
        // With no payloads, the base class calls the two-argument onBindViewHolder for a full
        // bind; otherwise the holder gets a partial bind with the payloads.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(viewHolder, position, payloads)
        } else {
            val viewHolderFactory = viewHolderFactories[getItemViewType(position)] as TypedListViewHolderFactory<ListItem>
            val item = getItem(position)
            viewHolderFactory
                .viewHolderClass
                .cast(viewHolder)
                .bind(viewHolderFactory.itemClass.cast(item), payloads)
        }
    }

    fun indexOfItem(item: ListItem): Int {
        // Matches with equals, not with the factories' areItemsTheSame, and returns -1 when the
        // item is absent.
        val indexOfFirst = currentList.indexOfFirst {
            it == item
        }
        return indexOfFirst
    }

    @Suppress("UNCHECKED_CAST")
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Example: with factories [A, B], an item of B's exact class gives view type 1. Under the
        // default matcher, a subclass of B matches neither factory, and the resulting -1 raises
        // the exception.
        return viewHolderFactories.indexOfFirst {
            val factory = it as TypedListViewHolderFactory<ListItem>
            factory.isItemCompatible(
                factory.itemClass,
                item,
            )
        }
            .takeIf { it in viewHolderFactories.indices }
            ?: throw IllegalArgumentException("No view holder factory found for ${item::class.java}")
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolderFactory = viewHolderFactories[viewType]
        val inflater = LayoutInflater.from(parent.context)
        return viewHolderFactory.createViewHolder(inflater, parent)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Each holder built by the factories is a BindableViewHolder, so it receives onRecycled
        // when RecyclerView recycles it.
        val viewHolder = holder as BindableViewHolder<*>
        viewHolder.onRecycled()
    }
}
