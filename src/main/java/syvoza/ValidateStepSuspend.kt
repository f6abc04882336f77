/*
 * Runs the draft submitter as a flow and routes each result to ValidationResultCollector.
 */
package syvoza

import app.core.flow.unitFlow

class ValidateStepSuspend(private val viewModel: SyvoZaViewModel) {

    suspend operator fun invoke() {
        unitFlow(viewModel.draftSubmitter).collect(ValidationResultCollector(viewModel))
    }
}
