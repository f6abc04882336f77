/*
 * Turns the form repository into a unit flow and collects it with an EffectCollector built from
 * this view model and finishEffectMapper, suspending until collection ends.
 */
package app.form.ui

import app.core.flow.unitFlow
import pl.ixdavia.android.lokalnie.form.step.presentation.StepViewModel
import brironor.EffectCollector

suspend fun StepViewModel.tryToFinishStepCoroutine() {
    formRepository.unitFlow()
        .collect(EffectCollector(this, finishEffectMapper))
}
