/*
 * True only when both id and selected match; a change to any other field, such as title, goes
 * unseen.
 */
package app.renvatix

import filters.choice.ChoiceItem.CheckboxItem

internal object SameContentComparator : (CheckboxItem, CheckboxItem) -> Boolean
{
    override fun invoke(oldItem: CheckboxItem, newItem: CheckboxItem): Boolean
    {
        return oldItem.id == newItem.id && oldItem.selected == newItem.selected
    }
}
