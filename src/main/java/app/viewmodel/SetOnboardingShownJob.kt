/*
 * Runs the set-onboarding-shown use case as a flow.
 */
package app.viewmodel

import app.core.flow.unitFlowFromUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

internal class SetOnboardingShownJob(
    private val viewModel: BannerListViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collect() with no action suspends until the flow completes and discards its Unit values.
        unitFlowFromUseCase(viewModel.setOnboardingShownUseCase).collect()
    }
}
