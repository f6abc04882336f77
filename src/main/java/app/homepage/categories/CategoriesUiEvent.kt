/*
 * Items for the categories list: either a retry entry or one category.
 */
package app.homepage.categories

import app.list.ListItem
import app.offers.Category as Category2

sealed class CategoriesUiEvent : ListItem {
    object OnRetry : CategoriesUiEvent()
    data class Item(val category: Category2) : CategoriesUiEvent()
}
