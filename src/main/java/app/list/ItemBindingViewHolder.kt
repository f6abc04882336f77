package app.list

import androidx.viewbinding.ViewBinding

/**
 * A [BindingViewHolder] that binds one item type: the two-argument form
 * (`import app.list.ItemBindingViewHolder as BindingViewHolder` where a holder is written `BindingViewHolder<Item, XBinding>`).
 */
abstract class ItemBindingViewHolder<I : ListItem, B : ViewBinding>(val binding: B) :
    BindableViewHolder<I>(binding.root)
