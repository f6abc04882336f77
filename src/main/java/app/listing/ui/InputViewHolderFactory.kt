/*
 * Serves as the creation function for form-input rows. It inflates the input row binding into the
 * parent without attaching it, then returns a holder given the range-input callback and the
 * parent's resources.
 */
package app.listing.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.BindingViewHolder
import ui.binding2.InputItemBinding

class InputViewHolderFactory(private val rangeInputAction: (String, String, String, String?) -> Unit) :
    (LayoutInflater, ViewGroup) -> BindingViewHolder<*> {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): BindingViewHolder<*> {
        val inflater = layoutInflater
        val parentGroup = parent
        val viewBinding =
            InputItemBinding.inflate(inflater, parentGroup, false)
        val rangeInputAction: (String, String, String, String?) -> Unit = rangeInputAction
        val resources = parent.resources
        return FormInputViewHolder(viewBinding, rangeInputAction, resources)
    }
}
