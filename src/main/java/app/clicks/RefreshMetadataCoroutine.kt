/*
 * Ignores the scope and replaces the view model's form action flow value with fetch parameters
 * using the given source as offer id.
 */
package app.clicks

import draft.dialog.FormDataSummaryFetchUseCase
import kotlinx.coroutines.CoroutineScope
import pl.ixdavia.android.lokalnie.form.main.presentation.FormViewModel

class RefreshMetadataCoroutine(
    private val viewModel: FormViewModel,
    private val source: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.formActionFlow.value = FormDataSummaryFetchUseCase.Parameters(offerId = source)
    }
}
