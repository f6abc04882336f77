/*
 * Shows one MultiChoice as a checkbox row. bind copies the parameter's name and selected flag into
 * the views, and a tap anywhere on the row passes the parameter to the callback. The nested
 * delegate ties the MultiChoice type to a view-holder builder and its diff callbacks, and the
 * item-identity check is required.
 */
package app.events.serialization

import android.view.LayoutInflater
import android.view.ViewGroup
import app.extended.parameters.ParameterSelection.ChoiceSelection.MultiChoice
import app.form.Parameter
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import ui.binding2.RowWithCheckBoxBinding

class MultiCheckViewHolder(
    binding: RowWithCheckBoxBinding,
    val multiCheckParameter: (Parameter.ChoiceParameter.ChoiceItem) -> Unit
) : BindingViewHolder<RowWithCheckBoxBinding>(binding) {
    override fun bind(item: ListItem) {
        // The list must send only MultiChoice items here, because any other ListItem makes this
        // cast throw.
        val card = item as MultiChoice
        binding.title.text = card.parameter.name
        binding.checkBox.isChecked = card.selected
        itemView.setOnClickListener {
            multiCheckParameter(card.parameter)
        }
    }

    class MultiCheckDelegate(
        itemClass: Class<*>,
        create: (LayoutInflater, ViewGroup) -> BindingViewHolder<*>,
        areItemsTheSame: (MultiChoice, MultiChoice) -> Boolean,
        areContentsTheSame: ((MultiChoice, MultiChoice) -> Boolean)? = null,
        flags: Int = 0
    ) : TypedListViewHolderFactory<MultiChoice>(itemClass, create, areItemsTheSame, areContentsTheSame, flags)
}
