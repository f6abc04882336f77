/*
 * Records a form step as visited: it loads the draft from the resolved form component, adds the
 * given step type to its visited steps and saves the updated copy through the repository.
 */
package app.form.usecase

import app.core.flow.SuspendUseCase
import form.FormComponentHost
import form.draft.DraftRepository
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType

class MarkStepVisitedUseCase(
    private val draftRepository: DraftRepository,
    private val formComponentHolder: FormComponentHost
) : SuspendUseCase<MarkStepVisitedUseCase.Parameters>() {

    /**
     * Public entry point that simply runs doWork with the same parameters.
     */
    override suspend fun execute(parameters: Parameters) {
        doWork(parameters)
    }

    override suspend fun doWork(parameters: Parameters) {
        val formComponent = formComponentHolder.resolveComponent()
        val oldDraft = formComponent.loadDraft()
        val updatedVisitedSteps = Draft.VisitedSteps(
            steps = oldDraft.visitedSteps.steps + parameters.visitedType
        )
        // Only visitedSteps changes; every other draft field is carried over from the loaded
        // draft.
        val updatedDraft = oldDraft.copy(visitedSteps = updatedVisitedSteps)
        draftRepository.saveDraft(updatedDraft)
    }

    data class Parameters(
        val visitedType: FormStepType
    )
}
