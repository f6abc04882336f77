/*
 * Treats each value from a flow as a scroll position, converted to Int. It passes that value to
 * onStopScroll through the homepage view model's launchWithState in viewModelScope. A value that
 * is not a Number makes the cast throw.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

import kotlinx.coroutines.flow.FlowCollector
import androidx.lifecycle.viewModelScope
import pl.ixdavia.android.lokalnie.homepage.presentation.model.onStopScroll

class IntValueCollector<T>(private val fragment: HomepageFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val scrolledY = (value as Number).toInt()
        val viewModel = fragment.homepageViewModel
        viewModel.launchWithState(viewModel.viewModelScope) { state -> onStopScroll(viewModel, state, scrolledY) }
    }
}
