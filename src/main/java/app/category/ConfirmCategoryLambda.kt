/*
 * Given category data, launches in the host view model's scope a DispatchLambda that wraps a
 * ClickCategoryAction built from that view model and the data.
 */
package app.category

import androidx.lifecycle.viewModelScope
import categories.CategoryActionData
import brironor.ReduxViewModel.DispatchLambda

internal class ConfirmCategoryLambda(private val host: SelectCategoryFragment) :
    Function1<@kotlin.ParameterName(
        name = "it"
    ) CategoryActionData, Unit> {
    override fun invoke(it: CategoryActionData): Unit =
        with(host.viewModel) {
            launchWithState(
                viewModelScope,
                DispatchLambda(viewModelScope, ClickCategoryAction(this, it))
            )
        }
}
