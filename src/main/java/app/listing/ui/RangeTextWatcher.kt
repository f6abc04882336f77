package app.listing.ui

import android.text.Editable
import android.text.TextWatcher
import app.pages.ParameterItem

/**
 * The watcher of a range row's "from" and "to" inputs (RangeViewHolder.bind): an edit made while either field has focus
 * validates and reports the row's current (from, to) pair, as InputTextWatcher does for a single value.
 */
class RangeTextWatcher(
    private val viewHolder: RangeViewHolder,
    private val item: ParameterItem.RangeItem,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        val binding = viewHolder.binding
        if (binding.rangeFrom.hasFocus() || binding.rangeTo.hasFocus()) {
            viewHolder.validateRange(item, binding.rangeFrom.text.toString() to binding.rangeTo.text.toString())
        }
    }
}
