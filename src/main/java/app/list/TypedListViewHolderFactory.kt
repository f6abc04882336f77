package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import java.lang.reflect.ParameterizedType

/**
 * viewHolderClass must directly extend a class with a concrete item type argument, or itemClass
 * throws on construction.
 */
open class TypedListViewHolderFactory<I : ListItem>(
    val viewHolderClass: Class<out BindableViewHolder<in I>>,
    val createViewHolder: (layoutInflater: LayoutInflater, parent: ViewGroup) -> BindableViewHolder<in I>,
    val areItemsTheSame: (oldItem: I, newItem: I) -> Boolean = { _, _ -> true },
    val areContentsTheSame: (oldItem: I, newItem: I) -> Boolean = { oldItem, newItem -> oldItem == newItem },
) {
    /**
     * The form with optional comparators and a flags word (from the default-arguments constructor): a null
     * comparator keeps the default one; flags are not read.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        viewHolderClass: Class<*>,
        createViewHolder: (layoutInflater: LayoutInflater, parent: ViewGroup) -> BindableViewHolder<*>,
        areItemsTheSame: ((oldItem: I, newItem: I) -> Boolean)?,
        areContentsTheSame: ((oldItem: I, newItem: I) -> Boolean)?,
        @Suppress("UNUSED_PARAMETER") flags: Int,
    ) : this(
        viewHolderClass as Class<out BindableViewHolder<in I>>,
        createViewHolder as (LayoutInflater, ViewGroup) -> BindableViewHolder<in I>,
        areItemsTheSame ?: { _, _ -> true },
        areContentsTheSame ?: { oldItem, newItem -> oldItem == newItem },
    )

    companion object {
        val defaultMatcher: (Class<*>, ListItem) -> Boolean = { itemClass, item ->
            itemClass == item::class.java
        }
    }

    val getChangePayload: (oldItem: I, newItem: I) -> Any? = { _, _ -> null }
    // Exact class match only; subclasses of itemClass are not compatible.
    val isItemCompatible: (Class<I>, ListItem) -> Boolean = defaultMatcher

    // The item type is the type argument of this factory's generic superclass (a subclass such as
    // `object X : TypedListViewHolderFactory<Item>(...)`), else the first type argument of the view holder's
    // generic superclass
    @Suppress("UNCHECKED_CAST")
    val itemClass: Class<I> = listOf(javaClass.genericSuperclass, viewHolderClass.genericSuperclass)
        .filterIsInstance<ParameterizedType>()
        .map { it.actualTypeArguments.first() }
        .firstOrNull { it is Class<*> && ListItem::class.java.isAssignableFrom(it) }
        .let { it as Class<I> }

    fun compareItems(oldItem: ListItem, newItem: ListItem): Boolean {
        // Items of different classes are never the same item, which also keeps itemClass.cast from
        // throwing.
        val sameClass = oldItem::class.java == newItem::class.java
        return if (sameClass) {
            areItemsTheSame(itemClass.cast(oldItem), itemClass.cast(newItem))
        } else {
            false
        }
    }
}
