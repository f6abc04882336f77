/*
 * Sends the item id and the inverse of the checkbox's current state when the card is tapped.
 */
package app.renvatix

import android.view.View
import app.viewbinding.CheckableCardBinding
import filters.choice.ChoiceItem.CheckboxItem

internal class ChoiceClickListener(
    val holder: ChoiceViewHolder,
    val item: CheckboxItem,
    val binding: CheckableCardBinding
) : View.OnClickListener
{
    override fun onClick(v: View) {
        holder.onChoiceClick.invoke(
            item.id,
            !binding.checkBox.isChecked,
        )
    }
}
