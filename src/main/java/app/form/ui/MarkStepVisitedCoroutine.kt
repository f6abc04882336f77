package app.form.ui

import app.core.flow.execute
import app.form.usecase.MarkStepVisitedUseCase
import kotlinx.coroutines.flow.first
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import pl.ixdavia.android.lokalnie.form.step.presentation.StepViewModel

suspend fun StepViewModel.markStepVisitedCoroutine(stepType: FormStepType) {
    // Suspends only until the first emission; later values from the flow are ignored.
    navigator.execute(MarkStepVisitedUseCase.Parameters(stepType))
        .first()
}
