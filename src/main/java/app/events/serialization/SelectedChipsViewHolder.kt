/*
 * Shows the current selection as a title with a count and one removable chip for each selected
 * item. bind builds new chips on every call and passes them to ChipUtils.updateChips. Tapping a
 * chip sends that item to the remove callback. Unlike the check delegates, the nested delegate
 * makes both diff callbacks optional.
 */
package app.events.serialization

import android.view.LayoutInflater
import android.view.ViewGroup
import app.extended.parameters.ParameterSelection.Selected
import app.form.Parameter
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.ui.text.ChipUtils
import pl.ixdavia.android.lokalnie.R
import ui.binding2.ChipRowBinding

class SelectedChipsViewHolder(
    binding: ChipRowBinding,
    val removeAction: (Parameter.ChoiceParameter.ChoiceItem) -> Unit
) : BindingViewHolder<ChipRowBinding>(binding) {
    override fun bind(item: ListItem) {
        val selection = item as Selected
        // The format string gets the number of selected items, so the title is set even when that
        // number is zero.
        binding.title.text = itemView.resources.getString(R.string.text_selected_format, selection.selected.size)
        // Each chip is inflated with the item's id and the remove-chip layout, and its text is the
        // item's name.
        ChipUtils.updateChips(binding.chipGroup, selection.selected.map { parameter ->
            ChipUtils.inflateChip(LayoutInflater.from(itemView.context), parameter.id, R.layout.item_remove_chip, null).also { chip ->
                chip.chip.text = parameter.name
                // Each chip's listener captures its own item, so a tap removes only that chip's
                // choice.
                chip.chip.setOnClickListener {
                    removeAction(parameter)
                }
            }
        })
    }

    class SelectedChipsDelegate(
        itemClass: Class<*>,
        create: (LayoutInflater, ViewGroup) -> BindingViewHolder<*>,
        areItemsTheSame: ((Selected, Selected) -> Boolean)? = null,
        areContentsTheSame: ((Selected, Selected) -> Boolean)? = null,
        flags: Int = 0
    ) : TypedListViewHolderFactory<Selected>(itemClass, create, areItemsTheSame, areContentsTheSame, flags)
}
