/*
 * For each emitted Unit, hands DocumentsStateLambda with argument 3 to the homepage view model's
 * launchWithState, together with the view model's own viewModelScope.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

import androidx.lifecycle.viewModelScope
import app.documents.presentation.DocumentsStateLambda
import kotlinx.coroutines.flow.FlowCollector

class RefreshEmitter(private val fragment: HomepageFragment) : FlowCollector<Unit> {
    
    override suspend fun emit(value: Unit) {
        val viewModel = fragment.homepageViewModel
        val scope = viewModel.viewModelScope
        viewModel.launchWithState(scope, DocumentsStateLambda(viewModel, 3))
    }
}
