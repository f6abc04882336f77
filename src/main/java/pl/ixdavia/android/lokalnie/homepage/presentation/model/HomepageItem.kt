/*
 * Defines the rows of the homepage list as a sealed ListItem hierarchy, so a when over
 * HomepageItem can be checked for exhaustiveness; rows without data are singleton objects, the
 * rest are data classes compared by value.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation.model

import app.homepage.categories.CategoriesUiEvent as CategoryItem
import app.list.ListItem
import app.offers.SmartBadge
import sticky.StickyHeaderItem as SelectableTabs

sealed class HomepageItem : ListItem {

  data class HeaderItem(
    val firstName: String?,
    val greeting: String,
    val smartBadge: SmartBadge?
  ) : HomepageItem()

  object EmptyItem : HomepageItem()

  data class CategoriesCarouselItem(
    val categories: List<CategoryItem>
  ) : HomepageItem()

  object PlaceholderItem : HomepageItem()

  data class ListingGroupTabsItem(
    val selectedTab: Tabs,
    val regionalIconRes: Int
  ) : HomepageItem(), SelectableTabs {
    /**
     * Adding an entry here forces a new branch in the when of onStopScroll, which must cover every
     * tab.
     */
    enum class Tabs {
      LOCATION_ALL, LOCATION_NEAR_ME
    }
  }

  data class ListingError(
    val basicError: Any
  ) : HomepageItem()

}
