/*
 * Serves as the creation function for range rows. It inflates the range row binding into the
 * parent without attaching it and returns a RangeViewHolder given the parent's resources. It also
 * passes the range-input callback, which receives id, title, the from/to pair and an error.
 */
package app.listing.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.BindingViewHolder
import ui.binding2.RangeItemBinding

class RangeViewHolderFactory(private val rangeInputAction: (String, String, Pair<String, String>, String?) -> Unit) :
    (LayoutInflater, ViewGroup) -> BindingViewHolder<*> {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): BindingViewHolder<*> {
        val inflater = layoutInflater
        val parentGroup = parent
        val viewBinding =
            RangeItemBinding.inflate(inflater, parentGroup, false)
        val rangeInputAction: (String, String, Pair<String, String>, String?) -> Unit = rangeInputAction
        val resources = parent.resources
        return RangeViewHolder(viewBinding, rangeInputAction, resources)
    }
}
