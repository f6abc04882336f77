/*
 * Does the same launch as ConfirmCategoryLambda: in the host view model's scope it dispatches a
 * ClickCategoryAction built from the view model and the received category data.
 */
package app.category

import androidx.lifecycle.viewModelScope
import categories.CategoryActionData
import brironor.ReduxViewModel.DispatchLambda

internal class SubmitCategoryLambda(private val host: SelectCategoryFragment) :
    Function1<@kotlin.ParameterName(
        name = "it"
    ) CategoryActionData, Unit> {

    override fun invoke(it: CategoryActionData) {
        with(host.viewModel) {
            launchWithState(
                viewModelScope,
                DispatchLambda(viewModelScope, ClickCategoryAction(this, it))
            )
        }
    }
}
