/*
 * A stateless factory that inflates a SwitchableViewBinding row without attaching it to the parent
 * and wraps it in a TextViewHolder.
 */
package app.events.serialization

import android.view.LayoutInflater
import android.view.ViewGroup
import ui.binding2.SwitchableViewBinding

object TextFactory : Function2<LayoutInflater, ViewGroup, TextViewHolder> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): TextViewHolder =
        TextViewHolder(SwitchableViewBinding.inflate(inflater, parent, false))
}
