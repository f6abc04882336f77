/*
 * Holds the categories screen state and starts a load as soon as it is created. A long-lived
 * coroutine copies the progress counter's flag into the state, and each load passes its result to
 * SetCategoriesStateReducer.
 */
package app.homepage.categories

import androidx.lifecycle.viewModelScope
import app.core.flow.unitFlow
import app.homepage.domain.HomepageHeaderRefresher
import app.core.flow.withProgress
import kotlinx.coroutines.launch
import navigation.CategoryAction
import brironor.ReduxViewModel

class CategoriesViewModel(
    private val repository: HomepageHeaderRefresher,
) : ReduxViewModel<CategoriesViewState, CategoryAction>(
    CategoriesViewState(),
) {

    init {
        viewModelScope.launch {
            progressCounter.inProgress().collectAndSetState(ProgressStateReducer)
        }

        loadCategories()
    }

    /**
     * Loads the categories again (pull to refresh on the home tab).
     */
    fun loadCategories() {
        viewModelScope.launch {
            // withProgress ties this load to progressCounter, which drives the state's progress
            // flag.
            repository.unitFlow()
                .withProgress(progressCounter)
                .collect { result ->
                    setState(SetCategoriesStateReducer(result))
                }
        }
    }
}
