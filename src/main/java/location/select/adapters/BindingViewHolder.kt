package location.select.adapters

import app.list.ItemBindingViewHolder
import app.list.ListItem
import androidx.viewbinding.ViewBinding

/**
 * The picker rows' holder base in the binding-first order they write it: app.list's ItemBindingViewHolder.
 */
internal typealias BindingViewHolder<B, I> = ItemBindingViewHolder<I, B>
