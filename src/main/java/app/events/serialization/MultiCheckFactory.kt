/*
 * Inflates a checkbox row without attaching it to the parent, then wraps it in a
 * MultiCheckViewHolder that carries the check callback given at construction.
 */
package app.events.serialization

import android.view.LayoutInflater
import android.view.ViewGroup
import app.form.Parameter
import ui.binding2.RowWithCheckBoxBinding

class MultiCheckFactory(
    private val onCheck: (Parameter.ChoiceParameter.ChoiceItem) -> Unit
) : Function2<LayoutInflater, ViewGroup, MultiCheckViewHolder> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): MultiCheckViewHolder =
        MultiCheckViewHolder(RowWithCheckBoxBinding.inflate(inflater, parent, false), onCheck)
}
