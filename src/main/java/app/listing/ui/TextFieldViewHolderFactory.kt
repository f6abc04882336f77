/*
 * Serves as the creation function for select rows. It inflates the input-row binding into the
 * parent without attaching it and returns a SelectViewHolder whose clicks pass the item's id to
 * onClick.
 */
package app.listing.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.BindingViewHolder
import ui.binding2.InputRowBinding

class TextFieldViewHolderFactory(val onClick: (String) -> Unit) :
    (LayoutInflater, ViewGroup) -> BindingViewHolder<*> {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): BindingViewHolder<*> {
        val contextInflater = layoutInflater
        val parentContainer = parent
        val viewBinding =
            InputRowBinding.inflate(contextInflater, parentContainer, false)
        val onClick: (String) -> Unit = onClick
        return SelectViewHolder(viewBinding, onClick)
    }
}
