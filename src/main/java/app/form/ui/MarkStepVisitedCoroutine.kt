/*
 * Wraps the given step type in MarkStepVisitedUseCase parameters and passes them to the view
 * model's navigator for execution.
 */
package app.form.ui

import app.form.usecase.MarkStepVisitedUseCase
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import pl.ixdavia.android.lokalnie.form.step.presentation.StepViewModel

suspend fun StepViewModel.markStepVisitedCoroutine(stepType: FormStepType) {
    navigator.execute(MarkStepVisitedUseCase.Parameters(stepType))
}
