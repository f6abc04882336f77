/*
 * Creates a SingleTextViewHolder from a new TextPairBinding and the parent's Resources; as an
 * object it holds no state and serves every row.
 */
package app.more.items

import android.view.LayoutInflater
import android.view.ViewGroup
import ui.binding.TextPairBinding

object SingleTextInflater : (LayoutInflater, ViewGroup) -> SingleTextViewHolder {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): SingleTextViewHolder {
        return SingleTextViewHolder(
                TextPairBinding.inflate(inflater, parent, false),
                parent.resources
        )
    }

}
