/*
 * Function value that wraps any category in a PopCategory list event.
 */
package app.categories3

import pl.ixdavia.android.lokalnie.categories.domain.model.Category

val PopCategoryMapper: (Category) -> CategoriesEvent = { CategoriesEvent.PopCategory(it) }
