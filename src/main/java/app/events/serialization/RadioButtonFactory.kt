/*
 * Inflates a radio-button row without attaching it to the parent, then wraps it in a
 * SingleCheckViewHolder that carries the check callback given at construction.
 */
package app.events.serialization

import android.view.LayoutInflater
import android.view.ViewGroup
import app.form.Parameter
import ui.binding2.RowWithRadioBinding

class RadioButtonFactory(
    private val onCheck: (Parameter.ChoiceParameter.ChoiceItem) -> Unit
) : Function2<LayoutInflater, ViewGroup, SingleCheckViewHolder> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): SingleCheckViewHolder =
        SingleCheckViewHolder(RowWithRadioBinding.inflate(inflater, parent, false), onCheck)
}
