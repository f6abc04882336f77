/*
 * Builds a SelectedChipsViewHolder from a ChipRowBinding inflated without attaching it to the
 * parent, and passes on the removal callback given at construction.
 */
package app.events.serialization

import android.view.LayoutInflater
import android.view.ViewGroup
import app.form.Parameter
import ui.binding2.ChipRowBinding

class ChipGroupFactory(
    private val onRemove: (Parameter.ChoiceParameter.ChoiceItem) -> Unit
) : Function2<LayoutInflater, ViewGroup, SelectedChipsViewHolder> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): SelectedChipsViewHolder =
        SelectedChipsViewHolder(ChipRowBinding.inflate(inflater, parent, false), onRemove)
}
