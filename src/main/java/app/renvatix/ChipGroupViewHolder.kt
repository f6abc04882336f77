/*
 * Shows a SelectedGroupItem's selected choices as chips in the card's chip group. Tapping a chip's
 * close icon reports that choice's id with false through onChoiceClick. ChipGroupDelegate ties
 * this holder class to ChipGroupViewHolderFactory, so the list can create it for SelectedGroupItem
 * entries.
 */
package app.renvatix

import pl.ixdavia.android.lokalnie.R
import android.view.LayoutInflater
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.ui.text.ChipUtils
import app.viewbinding.CardChipGroupBinding
import filters.choice.ChoiceItem.SelectedGroupItem

internal class ChipGroupViewHolder(
    binding: CardChipGroupBinding,
    val onChoiceClick: (String, Boolean) -> Unit
) : BindingViewHolder<CardChipGroupBinding>(binding)
{
    override fun bind(item: ListItem)
    {
        // Any other ListItem type makes this cast throw.
        item as SelectedGroupItem

        // A new chip is inflated for each selected choice on every bind, with no parent, and
        // updateChips below applies the whole list.
        val chips = item.selectedChoices.map { choice ->
            ChipUtils.inflateChip(LayoutInflater.from(this.itemView.context), choice.id, R.layout.item_filter_chip, null)
                .apply {
                    this.chip.text = choice.name
                    // Not checkable, so a tap does not toggle the chip; only the close icon acts.
                    this.chip.isCheckable = false
                    // false is the requested new selected state, the same meaning
                    // ChoiceClickListener gives the flag.
                    this.chip.setOnCloseIconClickListener { onChoiceClick(choice.id, false) }
                }
        }

        ChipUtils.updateChips(this.binding.chipGroup, chips)
    }

    class ChipGroupDelegate(
        onChoiceClick: (String, Boolean) -> Unit
    ) : TypedListViewHolderFactory<SelectedGroupItem>(
        ChipGroupViewHolder::class.java,
        ChipGroupViewHolderFactory(onChoiceClick)
    )
}
