/*
 * Binds a row that shows a parameter's selection and reports clicks instead of taking typed text.
 * bind fills the hint with the name and a required marker, shows the selected value or a select
 * prompt, and sets the unit suffix. Clicks on the field are forwarded to onClick as the item's id.
 * The nested delegate compares contents with equals unless another comparison is given.
 */
package app.listing.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.pages.ParameterItem
import app.ui.text.setErrorState
import ui.binding2.InputRowBinding
import pl.ixdavia.android.lokalnie.uisellform.R

class SelectViewHolder(
    binding: InputRowBinding,
    internal val onClick: (String) -> Unit
) : BindingViewHolder<InputRowBinding>(binding) {

    override fun bind(item: ListItem) {
        val selectableItem = item as ParameterItem.SelectableItem
        selectableItem.run {
            val inputLayout = binding.inputLayout
            val selectedData: String? = item.selectedData
            // With nothing selected, the field shows the select-hint text instead.
            val selectedOption = selectedData ?: itemView.resources.getString(R.string.parameters_select_hint)

            inputLayout.hint = item.name
            inputLayout.setErrorState(selectedData, true)

            val textInput = binding.input

            textInput.setText(selectedOption)
            inputLayout.suffixText = item.unit
            textInput.setOnClickListener {
                onClick(item.id)
            }

            inputLayout.hint = buildString {
                append(this@run.name)
                if (required) append(" ${itemView.resources.getString(R.string.providedOffer_required)}")
            }
            // A required field that already has a selection shows no error
            inputLayout.error = when {
                // An optional field shows its validation error even with a selection, and any
                // field without a selection shows it.
                !item.required || selectedData == null -> validationError
                else -> null
            }
        }
    }

    class SelectDelegate(
        itemClass: Class<*>,
        viewHolderFactory: (LayoutInflater, ViewGroup) -> BindingViewHolder<*>,
        areItemsTheSame: (ParameterItem.SelectableItem, ParameterItem.SelectableItem) -> Boolean,
        areContentsTheSame: (ParameterItem.SelectableItem, ParameterItem.SelectableItem) -> Boolean = { oldItem, newItem -> oldItem == newItem },
    ) : TypedListViewHolderFactory<ParameterItem.SelectableItem>(
        itemClass,
        viewHolderFactory,
        areItemsTheSame,
        areContentsTheSame,
        0,
    )
}
