/*
 * Row kinds for the choice list: a header with a string-resource title and an optional count,
 * checkbox rows, the selected group, a placeholder and a spacer.
 */
package filters.choice

import androidx.annotation.StringRes
import app.list.ListItem
import pl.ixdavia.android.lokalnie.filters.presentation.choice.Choice

sealed class ChoiceItem : ListItem {
    data class HeaderItem(
            @StringRes val title: Int,
            val count: Int?
    ) : ChoiceItem()

    data class CheckboxItem(val id: String, val title: String, val selected: Boolean) : ChoiceItem()
    data class SelectedGroupItem(val selectedChoices: List<Choice>) : ChoiceItem()
    object PlaceholderItem : ChoiceItem()
    object SpacerItem : ChoiceItem()
}
