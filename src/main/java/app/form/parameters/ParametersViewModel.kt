package app.form.parameters

import androidx.lifecycle.viewModelScope
import app.core.flow.withProgress
import app.form.FormError
import app.form.draft.DraftSaver
import app.form.draft.ParametersFetchAndSyncUseCase
import app.form.draft.ParametersSyncDraftUseCase
import app.form.draft.unitFlow
import app.form.ui.StepFormTracker
import app.log.LogBuffer
import app.pages.OfferProductAction
import app.pages.ParametersViewState
import app.pages.SelectionAction
import app.parameters.ParametersInput
import either.errorOrNull
import either.getOrNull
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import brironor.ReduxViewModel

class ParametersViewModel(
    val draftRepository: ParametersFetchAndSyncUseCase,
    val productsUseCase: ParametersSyncDraftUseCase,
    val selectionStore: DraftSaver,
    val stepTracker: StepFormTracker
) : ReduxViewModel<ParametersViewState, OfferProductAction>(ParametersViewState()) {

    val stateFlow = LogBuffer()

    init {
        // The first load goes through the progress counter, so the spinner shows until the first
        // result arrives.
        tryToFetchAndSync(true)

        viewModelScope.launch {
            // isProgress mirrors progressCounter, so any flow wrapped with withProgress toggles
            // it.
            collectAndSetState(progressCounter.asFlow()) { progress ->
                copy(isProgress = progress)
            }
        }

        viewModelScope.launch {
            stepTracker.setupTrackLoadStep(FormStepType.PARAMETERS)
        }
    }

    fun tryToFetchAndSync(withProgress: Boolean) {
        viewModelScope.launch {
            val draftFlow =
                if (withProgress) draftRepository.unitFlow.withProgress(progressCounter) else draftRepository.unitFlow
            collectAndSetState(draftFlow) { result ->
                stepTracker.updateState(result.b(), result.errorOrNull())
                val successData = result.getOrNull()
                val parametersData = successData?.fromServer
                val draft = successData?.fromDraft
                val draftParameters = draft?.parameters

                // Each result rebuilds the whole state. On failure every field falls back to null,
                // empty, false or Clear, and only error is set. Offer products are hidden while
                // editing an existing draft.
                ParametersViewState(
                    conditionFieldTitle = parametersData?.conditionFieldTitle,
                    parametersFieldTitle = parametersData?.parametersFieldTitle,
                    isParametersVisible = parametersData?.allParameters?.isNotEmpty() ?: false,
                    error = result.errorOrNull(),
                    offerProducts = parametersData?.offerProducts.orEmpty(),
                    offerProductSelection = draft?.productId?.let {
                        ParametersViewState.ParametersStateMapper.toEnergyClassState(it)
                    } ?: SelectionAction.Clear,
                    isOfferProductsVisible = draft?.formAction !is Draft.FormAction.Edit && parametersData?.offerProducts?.isNotEmpty() == true,
                    energyEfficiencyClassParameter = parametersData?.energyEfficiencyClassParameter?.parameter,
                    parameterSectionAlertBannerText = parametersData?.parameterSectionAlertBannerText,
                    isSafetyDocumentsUploadVisible = parametersData?.safetyDocumentUploadEnabled
                        ?: false,
                    conditionSelection = draft?.condition?.condition
                        ?: parametersData?.conditionDefault,
                    conditions = parametersData?.conditions.orEmpty(),
                    parameters = parametersData?.allParameters.orEmpty(),
                    parametersInput = draftParameters?.let { ParametersViewState.ParametersStateMapper.fromDraftParameters(it) }
                        ?: ParametersInput(),
                    hasErrors = draft?.run {
                        // setOfNotNull drops absent errors. Without a draft, hasErrors is empty.
                        setOfNotNull(
                            condition.errorMessage2?.let {
                                FormError.Condition(
                                    it
                                )
                            },
                            FormError.Parameters(
                                message = parameters.parametersErrorMessage,
                                errors = parameters.parametersErrors
                            ).takeIf {
                                // A parameters error is reported only if there is a message or at
                                // least one per-parameter error.
                                parameters.parametersErrors.isNotEmpty() || parameters.parametersErrorMessage != null
                            }
                        )
                    } ?: emptySet()
                )
            }
        }
    }
}
