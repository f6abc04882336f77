/*
 * Runs the energy-efficiency document upload through the view model, flagging the document as
 * included before the load starts and then reacting to each result the load flow emits. A success
 * updates the progress flag and, once a document value is present, saves its info card. A failure
 * undoes the included flag, clears progress and emits an upload-error effect.
 */
package app.documents.presentation

import androidx.lifecycle.viewModelScope
import app.core.result.Result
import pl.ixdavia.android.lokalnie.form.step.stepcomponents.documents.presentation.model.DocumentsEffects as DocumentsEffect
import app.documents4.DocumentLoadUseCase
import app.photos.FileWrapper

class UploadEnergyEfficiencyDocument(
    private val viewModel: DocumentsViewModel,
    private val document: FileWrapper
) {
    suspend operator fun invoke() {
        viewModel.setState {
            copy(isEnergyEfficiencyDocumentIncluded = true)
        }

        viewModel.draftRepository.execute(
            DocumentLoadUseCase.Params(document)
        ).collect { result ->
            when (result) {
                is Result.Right -> {
                    // The inner value can be null: a null emission leaves progress true, and a
                    // non-null one sets it to false and saves the card.
                    val energyEfficiencyDocument = result.value.value
                    viewModel.setState {
                        copy(energyEfficiencyProgress = energyEfficiencyDocument == null)
                    }
                    energyEfficiencyDocument?.let {
                        viewModel.saveEnergyEfficiencyInfoCard(energyEfficiencyDocument)
                    }
                }
                is Result.Failure -> {
                    // Reverts the flag set before the load began, so state does not show a
                    // document that failed to load.
                    viewModel.setState {
                        copy(
                            isEnergyEfficiencyDocumentIncluded = false,
                            energyEfficiencyProgress = false
                        )
                    }
                    viewModel.setEffect { DocumentsEffect.UploadError }
                }
            }
        }
    }
}
