/*
 * Shows a selectable filter as an input card. The hint is the filter title and the text lists the
 * selected values. A tap on the text field calls onClickSelectable with the bound item.
 */
package app.filters.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.filters.listing.FilterItem2.SelectableItem
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.ui.text.setErrorState
import app.viewbinding.InputCardBinding
import pl.ixdavia.android.lokalnie.R

class SelectableViewHolder(
    binding: InputCardBinding,
    val onClickSelectable: (SelectableItem) -> Unit
) : BindingViewHolder<InputCardBinding>(binding) {

    override fun bind(item: ListItem): Unit = with(binding as InputCardBinding) {
        val selectable = item as SelectableItem
        // An empty selection becomes null, and a non-empty one becomes a comma-separated string:
        // for example, ["A", "B"] gives "A, B".
        val dataText = selectable.selectedData
            .ifEmpty { null }
            ?.joinToString()
        inputLayout.apply {
            hint = selectable.title
            setErrorState(dataText, true)
        }
        inputEditText.apply {
            // With nothing selected, the field shows the generic select hint string in place of
            // the values.
            setText(dataText ?: itemView.resources.getString(R.string.select_hint))
            setOnClickListener { onClickSelectable(selectable) }
        }
    }

    class SelectableViewHolderFactory(
        modelType: Class<SelectableViewHolder>,
        viewBinderTemplate: (LayoutInflater, ViewGroup) -> SelectableViewHolder,
        sameIdComparator: ((SelectableItem, SelectableItem) -> Boolean)?,
        sameContentsComparator: ((SelectableItem, SelectableItem) -> Boolean)?,
    ) : TypedListViewHolderFactory<SelectableItem>(
        modelType,
        viewBinderTemplate,
        sameIdComparator,
        sameContentsComparator,
        0
    )
}
