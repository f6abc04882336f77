/*
 * Wraps a flow of form view model states and passes on only states that are not loading while the
 * view model's form component holder has a component. The outer flow does no work of its own: each
 * collect wraps the caller's collector in the inner collector, which filters every upstream value.
 */
package app.clicks

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.ixdavia.android.lokalnie.form.main.presentation.FormViewModel

class FirstStepFilterFlow(
    private val upstream: Flow<FormViewModel.State>,
    private val viewModel: FormViewModel
) : Flow<FormViewModel.State> {

    class FirstStepFilterCollector(
        private val downstream: FlowCollector<FormViewModel.State>,
        private val viewModel: FormViewModel
    ) : FlowCollector<FormViewModel.State> {

        override suspend fun emit(value: FormViewModel.State) {
            // The component is read on every emit, so a state arriving before the component is set
            // is dropped, not held until it appears.
            if (value.isLoading == false && viewModel.formComponentHolder.component != null) {
                downstream.emit(value)
            }
        }
    }

    override suspend fun collect(collector: FlowCollector<FormViewModel.State>) {
        upstream.collect(FirstStepFilterCollector(collector, viewModel))
    }
}
