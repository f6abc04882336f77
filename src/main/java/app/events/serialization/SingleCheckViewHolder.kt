/*
 * Shows one SingleChoice as a radio-button row. bind copies the parameter's name and selected flag
 * into the views, and a tap anywhere on the row passes the parameter to the callback. The nested
 * delegate ties the SingleChoice type to a view-holder builder and its diff callbacks, and the
 * item-identity check is required.
 */
package app.events.serialization

import android.view.LayoutInflater
import android.view.ViewGroup
import app.extended.parameters.ParameterSelection.ChoiceSelection.SingleChoice
import app.form.Parameter
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import ui.binding2.RowWithRadioBinding

class SingleCheckViewHolder(
    binding: RowWithRadioBinding,
    val singleCheckParameter: (Parameter.ChoiceParameter.ChoiceItem) -> Unit
) : BindingViewHolder<RowWithRadioBinding>(binding) {
    override fun bind(item: ListItem) {
        // The list must send only SingleChoice items here, because any other ListItem makes this
        // cast throw.
        val card = item as SingleChoice
        binding.title.text = card.parameter.name
        binding.radioButton.isChecked = card.selected
        itemView.setOnClickListener {
            singleCheckParameter(card.parameter)
        }
    }

    class SingleCheckDelegate(
        itemClass: Class<*>,
        create: (LayoutInflater, ViewGroup) -> BindingViewHolder<*>,
        areItemsTheSame: (SingleChoice, SingleChoice) -> Boolean,
        areContentsTheSame: ((SingleChoice, SingleChoice) -> Boolean)? = null,
        flags: Int = 0
    ) : TypedListViewHolderFactory<SingleChoice>(itemClass, create, areItemsTheSame, areContentsTheSame, flags)
}
