/*
 * A stateless singleton predicate that is true only for ListingGroupTabsItem list items.
 */
package homepage

import app.list.ListItem
import pl.ixdavia.android.lokalnie.homepage.presentation.model.HomepageItem

object ListingGroupTabsPredicate : Function1<ListItem, Boolean> {
    override fun invoke(listItem: ListItem): Boolean {
        return listItem is HomepageItem.ListingGroupTabsItem
    }
}
