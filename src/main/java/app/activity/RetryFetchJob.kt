/*
 * Suspends until the view model's parameter fetch is done, so it can serve as a coroutine body.
 */
package app.activity

import pl.ixdavia.android.lokalnie.form.extendedparameter.presentation.ExtendedParameterViewModel

suspend fun RetryFetchJob(
    viewModel: ExtendedParameterViewModel
) = viewModel.fetchParameters()
