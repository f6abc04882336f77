/*
 * Effects the categories screen can emit: no effect, or popping the categories backstack with an
 * optional category argument.
 */
package app.categories3

import app.core.flow.AccountChooserMarker
import pl.ixdavia.android.lokalnie.navigation.model.CategoryNavigationArg

sealed class CategoriesEffect : AccountChooserMarker {
    object NoEffect : CategoriesEffect()
    data class PopBackstackCategories(val categoryArg: CategoryNavigationArg?) : CategoriesEffect()
}
