/*
 * Holds the parameters step's screen state and builds it by fetching server parameters together
 * with the saved draft, turning each result into a fresh ParametersViewState. Construction starts
 * a load with progress, mirrors the progress counter into isProgress and reports the step load to
 * the tracker. The job classes take this view model and call back into its use cases, state
 * setters and tryToFetchAndSync. The update and open methods run those jobs against a snapshot of
 * the current state.
 */
package app.form.parameters

import androidx.lifecycle.viewModelScope
import app.core.flow.withProgress
import app.form.FormError
import app.form.draft.DraftSaver
import app.form.draft.ParametersFetchAndSyncUseCase
import app.form.draft.ParametersSyncDraftUseCase
import app.core.flow.unitFlow
import app.form.ui.StepFormTracker
import app.core.flow.JobRunner
import app.pages.OfferProductAction
import app.pages.ParametersViewState
import app.pages.SelectionAction
import app.parameters.ParametersInput
import either.errorOrNull
import either.getOrNull
import kotlinx.coroutines.CoroutineScope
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

    val validationRunner = JobRunner()

    init {
        tryToFetchAndSync(true)

        viewModelScope.launch {
            // Keeps isProgress in step with progressCounter, which loads started with withProgress
            // = true are attached to.
            collectAndSetState(progressCounter.asFlow()) { progress ->
                copy(isProgress = progress)
            }
        }

        viewModelScope.launch {
            stepTracker.setupTrackLoadStep(FormStepType.PARAMETERS)
        }
    }

    /**
     * Each call launches a new collection and does not cancel earlier ones, so results from
     * overlapping loads each replace the whole state in turn.
     */
    fun tryToFetchAndSync(withProgress: Boolean) {
        viewModelScope.launch {
            val draftFlow =
                if (withProgress) draftRepository.unitFlow().withProgress(progressCounter) else draftRepository.unitFlow()
            collectAndSetState(draftFlow) { result ->
                stepTracker.updateState(false, result.errorOrNull())
                // On failure successData is null, so the fields below fall back to null, false or
                // empty while error carries the failure.
                val successData = result.getOrNull()
                val parametersData = successData?.fromServer
                val draft = successData?.fromDraft
                val draftParameters = draft?.parameters

                // A new state is built rather than copied, so fields not set here, such as
                // isProgress, take their constructor defaults. Offer products are shown only
                // outside edit mode and only when the server returned at least one, and the
                // draft's condition wins over the server default.
                ParametersViewState(
                    conditionFieldTitle = parametersData?.conditionFieldTitle,
                    parametersFieldTitle = parametersData?.parametersFieldTitle,
                    parametersVisible = parametersData?.allParameters?.isNotEmpty() ?: false,
                    error = result.errorOrNull(),
                    offerProducts = parametersData?.offerProducts.orEmpty(),
                    offerProductSelection = draft?.productId?.let {
                        // A saved product id becomes the selection through the mapper; without one
                        // the selection is Clear.
                        ParametersViewState.ParametersStateMapper.toEnergyClassState(it)
                    } ?: SelectionAction.Clear,
                    areOfferProductsVisible = draft?.formAction !is Draft.FormAction.Edit && parametersData?.offerProducts?.isNotEmpty() == true,
                    energyEfficiencyClassParameter = parametersData?.energyEfficiencyClassParameter?.parameter,
                    parameterSectionAlertBannerText = parametersData?.parameterSectionAlertBannerText,
                    safetyDocumentsUploadVisible = parametersData?.safetyDocumentUploadEnabled
                        ?: false,
                    conditionSelected = draft?.condition?.condition
                        ?: parametersData?.conditionDefault,
                    conditions = parametersData?.conditions.orEmpty(),
                    parameters = parametersData?.allParameters.orEmpty(),
                    parametersInput = draftParameters?.let { ParametersViewState.ParametersStateMapper.fromDraftParameters(it) }
                        ?: ParametersInput(),
                    validationErrors = draft?.run {
                        // Collects condition and parameter errors from the draft; setOfNotNull
                        // drops the ones that don't apply, so a draft without errors gives an
                        // empty set.
                        setOfNotNull(
                            condition.errorMessage?.let {
                                FormError.Condition(
                                    it
                                )
                            },
                            FormError.Parameters(
                                message = parameters.parametersErrorMessage,
                                errors = parameters.parametersErrors
                            ).takeIf {
                                // For example, a message with an empty error list still yields a
                                // FormError.Parameters.
                                parameters.parametersErrors.isNotEmpty() || parameters.parametersErrorMessage != null
                            }
                        )
                    } ?: emptySet()
                )
            }
        }
    }

    // The actions the parameters screen calls (its handlers and launchers); their bodies are the job classes.
    fun runJob(scope: CoroutineScope, job: UpdateSelectableValueJob) = dispatch(scope) { job.execute(it) }

    /**
     * Each job is built with this view model and run on state.value as it is at the call, so
     * callers must be in a coroutine.
     */
    suspend fun updateCondition(condition: String) = UpdateConditionJob(this, condition).execute(state.value)

    suspend fun updateSingle(parameterId: String, name: String, input: String, value: String?) =
        UpdateSingleValueJob(parameterId, name, input, this, value).execute(state.value)

    suspend fun updateRange(parameterId: String, name: String, input: Pair<String, String>, value: String?) =
        UpdateRangeValueJob(parameterId, name, input, this, value).execute(state.value)

    /**
     * The job is invoked as a function, so the effect is computed from the state snapshot passed
     * here.
     */
    suspend fun openExtendedParameterJob(parameterId: String) = OpenExtendedParameterJob(this, parameterId)(state.value)

    // The retry of a failed load, with the spinner as on the first load.
    fun retry() = tryToFetchAndSync(true)
}
