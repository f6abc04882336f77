package recycler

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Shows one kind of item of a [DelegatesAdapter]: makes its view and binds an item to it. */
abstract class AdapterDelegate<T : Any>(private val itemClass: Class<T>) {
    fun handles(item: Any): Boolean = itemClass.isInstance(item)

    abstract fun createView(parent: ViewGroup): View

    abstract fun bindView(view: View, item: T)

    @Suppress("UNCHECKED_CAST")
    internal fun bind(view: View, item: Any) = bindView(view, item as T)
}

/** A list adapter whose items are shown by the first of [delegates] that handles them. */
open class DelegatesAdapter(private val delegates: List<AdapterDelegate<*>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<Any> = emptyList()

    fun setItems(items: List<Any>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = delegates.indexOfFirst { it.handles(items[position]) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(delegates[viewType].createView(parent)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        delegates[holder.itemViewType].bind(holder.itemView, items[position])
}

/** Shows [adapter] in a linear list, vertical unless [orientation] says otherwise (0: horizontal). */
fun RecyclerView.setupContent(adapter: RecyclerView.Adapter<*>, orientation: Int = RecyclerView.VERTICAL) {
    layoutManager = LinearLayoutManager(context, orientation, false)
    this.adapter = adapter
}
