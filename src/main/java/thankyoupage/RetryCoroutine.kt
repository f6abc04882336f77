/*
 * A suspend lambda that only calls the view model's loadTransaction, ignoring the passed scope,
 * and finishes when that call returns.
 */
package thankyoupage

import kotlinx.coroutines.CoroutineScope
import pl.ixdavia.android.lokalnie.thankyoupage.presentation.ThankYouPageViewModel

internal class RetryCoroutine(
    private val viewModel: ThankYouPageViewModel,
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadTransaction()
    }

}
