package app.list

import androidx.viewbinding.ViewBinding

/**
 * Base class to implement the [BindableViewHolder] using a view binding for the view item.
 */
abstract class BindingViewHolder<B : ViewBinding>(val binding: B) :
    BindableViewHolder<ListItem>(binding.root)
