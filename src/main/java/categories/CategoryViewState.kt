/*
 * Holds the immutable state of a category-picking screen: the rows to show, category and change
 * metadata, the selected id, and flags for progress and error. Every constructor parameter has a
 * default, so CategoryViewState() is an empty, idle state with no selection. Because it is a data
 * class, updates are made with copy, which gives a new state each time. The nested ListItem types
 * are the row kinds that categoryAdapterItems can hold.
 */
package categories

import app.categories.CategoryState
import app.core.error.AppError
import app.list.ListItem

data class CategoryViewState(val categoryAdapterItems: List<ListItem> = emptyList<ListItem>(),
                             val categoriesMetadata: CategoryState.CategoriesMetadata = CategoryState.CategoriesMetadata(),
                             val changeCategoryMetadata: CategoryState.ChangeCategoryMetadata = CategoryState.ChangeCategoryMetadata(),
                             val selectedCategoryId: String? = null,
                             val hasCategoryBeenSelectedBefore: Boolean = false,
                             val isProgress: Boolean = false,
                             val error: AppError? = null) {

    /**
     * A suggested category row. It keeps its own isSelected flag, so its equality, and any diffing
     * that relies on it, changes when the selection moves.
     */
    data class SuggestedCategoryItem(
        val id: String,
        val name: String,
        val iconUrl: String?,
        val breadcrumbs: String,
        val supportedFormsOfSale: Set<String>,
        val supportedOfferFormType: String,
        val isSupported: Boolean,
        val isSelected: Boolean
    ) : ListItem

    /**
     * A row for the chosen category. isOfferEdition is stored per row, so the same category with a
     * different value counts as a different item.
     */
    data class SelectedCategoryItem(val id: String,
                                    val iconUrl: String?,
                                    val breadcrumbs: String,
                                    val isOfferEdition: Boolean):ListItem

    /**
     * isItemLast is part of equality, so the same category placed at a different end of the list
     * counts as a different item.
     */
    data class BaseCategoryItem(
        val id: String,
        val name: String,
        val iconUrl: String?,
        val hasSubcategories: Boolean,
        val supportedFormsOfSale: Set<String>,
        val supportedOfferFormType: String,
        val isSupported: Boolean,
        val isItemLast: Boolean
    ) : ListItem

    /**
     * ProgressCategoryItem, ErrorCategoryItem and LoadingCategoryItem are singletons, so each one
     * always equals itself and carries no data.
     */
    object ProgressCategoryItem : ListItem

    object ErrorCategoryItem : ListItem

    object LoadingCategoryItem : ListItem
}
