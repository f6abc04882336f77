/*
 * Treats two checkbox items as the same entry whenever their ids match, whatever else differs.
 */
package app.renvatix

import filters.choice.ChoiceItem.CheckboxItem

internal object SameIdComparator : (CheckboxItem, CheckboxItem) -> Boolean
{
    override fun invoke(oldItem: CheckboxItem,
                        newItem: CheckboxItem): Boolean
    {
        return oldItem.id == newItem.id
    }
}
