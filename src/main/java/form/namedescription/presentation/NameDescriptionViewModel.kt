/*
 * Holds the name-and-description form step state for a Redux-style view model. On creation it
 * loads the draft and its server metadata, mirrors the progress counter into isProgress, and
 * reports the step load to the tracker. A load result replaces the whole state, with limits, hint
 * texts and validation errors derived from the draft. The name and description edits in this
 * package and validateStep then work on that state. The state should be loaded before any of them
 * run.
 */
package form.namedescription.presentation

import androidx.lifecycle.viewModelScope
import app.core.flow.unitFlow
import app.core.progress.withProgress
import app.form.FormError
import app.form.SuggestedCategoriesLimit.SuggestedCategoriesLimitDefault
import app.form.SuggestedCategoriesLimit.SuggestedCategoriesLimitValue
import app.form.state2.NameDescriptionViewState
import app.form.state2.NameDescriptionViewState.NameMetadata
import app.form.state2.ScreenState
import app.form.ui.StepFormTracker
import app.core.flow.JobRunner
import either.errorOrNull
import either.getOrNull
import form.step.namedescription.NameDescriptionSaveUseCase
import form.step.namedescription.NameDescriptionSyncDraftUseCase
import form.step.namedescription.NameDescriptionValidateUseCase
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import brironor.ReduxViewModel

class NameDescriptionViewModel(
    val draftRepository: NameDescriptionSaveUseCase,
    val descriptionRepository: NameDescriptionSyncDraftUseCase,
    val eventRepository: NameDescriptionValidateUseCase,
    val stepUseCase: StepFormTracker
) :
    ReduxViewModel<NameDescriptionViewState, ScreenState>(
        NameDescriptionViewState()
    ) {

    val tracker = JobRunner()

    /**
     * All three start in viewModelScope when the view model is created, so the load begins before
     * anything observes the state.
     */
    init {
        tryToFetchAndSync()
        // The flow built in tryToFetchAndSync passes through withProgress with this same counter,
        // so isProgress follows the load.
        viewModelScope.launch { collectAndSetState(progressCounter.observeProgress()) { value -> copy(isProgress = value) } }
        viewModelScope.launch {
            stepUseCase.setupTrackLoadStep(
                FormStepType.PHOTO_NAME_DESCRIPTION
            )
        }
    }

    fun tryToFetchAndSync() {
        viewModelScope.launch {
            // The save use case runs as a flow with Unit input.
            val flow = unitFlow(draftRepository).withProgress(progressCounter)
            // Each result builds a fresh NameDescriptionViewState instead of copying the old one,
            // so any field not set here, isProgress included, goes back to its constructor
            // default.
            collectAndSetState(flow) { result ->
                stepUseCase.updateState(false, result.errorOrNull())
                // On an error result, metadata and draft are both null, so the state falls back to
                // defaults with only the error set.
                val metadata = result.getOrNull()?.fromServer
                val draft = result.getOrNull()?.fromDraft
                val nameMetadata =
                    metadata?.let {
                        NameMetadata(
                            nameFieldTitle = metadata.nameFieldTitle,
                            nameFieldHint = metadata.nameFieldHint,
                            nameMaxLength = metadata.nameFieldMaxLength.let {
                                (it as? SuggestedCategoriesLimitValue)?.value
                            }
                        )
                    } ?: NameMetadata()

                NameDescriptionViewState(
                    name = draft?.name?.name,
                    descriptionPlainText = draft?.description?.descriptionPlainText,
                    descriptionHtml = draft?.description?.descriptionHtml,
                    nameMetadata = nameMetadata,
                    error = result.errorOrNull(),
                    nameMaxLengthLimit = metadata?.nameFieldMaxLength
                        ?: SuggestedCategoriesLimitDefault,
                    nameMinLengthLimit = metadata?.nameFieldMinLength
                        ?: SuggestedCategoriesLimitDefault,
                    nameMaxLengthErrorMessage = metadata?.nameFieldMaxLengthErrorMessage,
                    nameMinLengthErrorMessage = metadata?.nameFieldMinLengthErrorMessage,
                    validationErrors = draft?.let {
                        setOfNotNull(
                            draft.name?.errorMessage?.let { FormError.Name(it) },
                            draft.description.errorMessage?.let { FormError.Description(it) }
                        )
                    } ?: emptySet()
                )
            }
        }
    }

    // The step host asks for validation (PhotoNameDescriptionFragment); the result comes back as an effect.
    fun validateStep() = viewModelScope.launch { ValidateStepFunction(this@NameDescriptionViewModel)() }
}
