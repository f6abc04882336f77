/*
 * Collects two flows into CategoriesState, the loading flag and the categories from the use case,
 * each in its own coroutine so a wait on one never holds up the other.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation.model.categories

import androidx.lifecycle.viewModelScope
import ho.BaseViewModel
import hv.HomepageContentUseCase
import kotlinx.coroutines.launch
import ov.CategoriesState
import pv.CategoriesEffect

class CategoriesViewModel(
    val getCategoriesUseCase: HomepageContentUseCase
) : BaseViewModel<CategoriesState, CategoriesEffect>(
    CategoriesState()
) {
    init {
        viewModelScope.launch {
            loadingState.observe().collectAndSetState { isLoading -> copy(isLoading = isLoading) }
        }
        viewModelScope.launch {
            getCategoriesUseCase.categories().collectAndSetState { categories -> copy(categories = categories) }
        }
    }
}
