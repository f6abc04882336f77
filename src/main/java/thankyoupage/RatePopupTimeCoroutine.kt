/*
 * A suspend lambda that, when invoked, collects the flow the view model's analyticsTracker builds
 * from the current wall-clock time in milliseconds; the scope goes unused.
 */
package thankyoupage

import app.core.flow.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import pl.ixdavia.android.lokalnie.thankyoupage.presentation.ThankYouPageViewModel

internal class RatePopupTimeCoroutine(
    private val viewModel: ThankYouPageViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.analyticsTracker
            .asFlow(System.currentTimeMillis())
            .collect()
    }

}
