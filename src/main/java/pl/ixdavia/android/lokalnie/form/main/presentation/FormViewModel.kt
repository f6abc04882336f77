/*
 * Builds the listing form's screen state from fetched form-data summaries, turning each field
 * value into a per-step status and a list of error or placeholder items. On creation it installs a
 * fresh form component, then starts collectors for form data (driven by formActionFlow), the price
 * summary, progress and draft dialogs, all of which write into the Redux-style state through
 * collectAndSetState. The form-data collector feeds draftStateFlow, which the dialog collector and
 * outside callers read. sendingStateFlow records Loaded or Error after each fetch. Cancelling
 * clears the component, tracks a cancel event and then emits CloseForm.
 */
package pl.ixdavia.android.lokalnie.form.main.presentation

import analytics.FormEvent
import app.analytics.form.FormEventTracker
import androidx.lifecycle.viewModelScope
import app.usecase.TrackerOrDraftUseCase
import app.auth.ValueFetcher
import app.core.error.AppError
import form.FormComponentHost
import formsubmit.FormResult
import app.form.SubmitFormSuccessMetadata
import formui.FormEffect
import formui.FormStep
import app.photo.field.FormViewState
import app.list.ListItem
import formui.StepHeader
import draft.dialog.DialogManagerUseCase
import draft.dialog.DraftClearUseCase
import draft.dialog.DraftRemoveUseCase
import draft.dialog.DraftRestrictionUseCase
import draft.dialog.DraftUpdateUseCase
import formusecase.FormDataResponse
import draft.dialog.FormDataSummaryFetchUseCase
import formusecase.GetPriceSummaryUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import listing.FieldValue
import app.listing.ListingSource
import money.AmountConverter
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import pl.ixdavia.android.lokalnie.form.main.presentation.views.StepLayout
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import brironor.ReduxViewModel
import brironor.SetStateCollector
import responses.errorOrNull
import responses.getOrElse
import responses.getOrNull
import sync.Lock
import usecase.execute
import usecase.observe

/**
 * The constructor's formAction is used for the initial state, the component builder, the fetch
 * parameters, the dialog parameters and the draft loader, so one ViewModel serves exactly one
 * formAction; Factory.create supplies it together with entryPoint.
 */
class FormViewModel(
    private val formAction: ListingSource,
    private val entryPoint: String,
    getPriceSummaryUseCase: GetPriceSummaryUseCase,
    formDataSummaryFetchUseCase: FormDataSummaryFetchUseCase,
    private val draftRestrictionUseCase: DraftRestrictionUseCase,
    private val trackerOrDraftUseCase: TrackerOrDraftUseCase,
    private val draftClearUseCase: DraftClearUseCase,
    private val draftRemoveUseCase: DraftRemoveUseCase,
    private val draftUpdateUseCase: DraftUpdateUseCase,
    private val tracker: FormEventTracker,
    private val formComponentHolder: FormComponentHost,
    private val dialogManagerUseCase: DialogManagerUseCase,
    private val valueFetcher: ValueFetcher,
) : ReduxViewModel<FormViewState, FormEffect>(FormViewState(formAction = formAction)) {

    /**
     * A single shared instance, wrapped in AppError.Unknown.FromThrowable when a submit reports an
     * invalid draft.
     */
    object InvalidDraftException : Exception()

    /**
     * Data-class equality matters here: distinctUntilChanged in the dialog collector re-runs the
     * dialog manager only when isFilled or name actually changes.
     */
    data class DraftState(val isFilled: Boolean, val name: FieldValue)

    /**
     * Starts as null, so filterNotNull keeps the dialog collector idle until the first successful
     * fetch.
     */
    private val draftStateFlow = MutableStateFlow<DraftState?>(null)

    val drafStateFlow: StateFlow<DraftState?> = draftStateFlow.asStateFlow()

    /**
     * Each new value restarts the form-data fetch through flatMapLatest.
     */
    private val formActionFlow =
        MutableStateFlow<FormDataSummaryFetchUseCase.Parameters>(
            FormDataSummaryFetchUseCase.Parameters(
                formAction = formAction,
            )
        )

    /**
     * Set to Loaded on a successful fetch, and to Error on a failed or unauthorized one.
     */
    private val sendingStateFlow = MutableStateFlow<FormEventTracker.Status>(
        FormEventTracker.Status.Idle
    )

    private val lock = Lock()

    init {
        /**
         * A new component built for this formAction replaces whatever the holder held;
         * doCancelForm later sets it back to null.
         */
        formComponentHolder.component =
            formComponentHolder
                .builderProvider.get()
                .formAction(formAction)
                .build()

        // Form data, reloaded whenever the parameters change
        viewModelScope.launch {
            // flatMapLatest cancels a fetch still running when new parameters arrive, so an
            // outdated response cannot overwrite a newer one.
            formActionFlow
                .flatMapLatest { formDataSummaryFetchUseCase(it) }
                .collectAndSetState { response ->
                    when (val result = response.getOrNull()) {
                        is FormDataResponse.Loading -> copy(submitFormProgress = true, error = null)
                        is FormDataResponse.Unauthorized -> resetSubmitState()
                        is FormDataResponse.Success -> {
                            sendingStateFlow.value = FormEventTracker.Status.Loaded
                            val summary = result.summary
                            // These two flags gate the parameters, conditions and advertisement
                            // steps through getStepState's requiresBasicInfo.
                            val categorySelected = summary.category is FieldValue.CategoryValue
                            val title = summary.title
                            val titleFilled = title is FieldValue.SingleValue
                            // Writing an equal DraftState does not trigger the dialog collector
                            // again.
                            draftStateFlow.value = DraftState(result.isFilled, title)

                            val visitedSteps = summary.visitedSteps
                            val photos = summary.photos

                            // the description only counts for this step while it is still empty
                            val photoStepState = getStepState(
                                listOfNotNull(
                                    photos,
                                    title,
                                    summary.description.takeIf { it is FieldValue.PlaceholderValue },
                                ),
                                visitedSteps.contains(FormStepType.PHOTO_NAME_DESCRIPTION),
                                categorySelected,
                                titleFilled,
                                false,
                            )
                            // Built from the same fields as the state: an error becomes an
                            // ErrorValue item, a placeholder becomes a PlaceholderValue item, and
                            // a PhotoValue adds nothing.
                            val photoStepItems = collectErrorItems(
                                listOfNotNull(
                                    photos,
                                    title,
                                    summary.description.takeIf { it is FieldValue.PlaceholderValue },
                                )
                            )
                            val photoHeader = photoStep.header.copy(state = photoStepState, items = photoStepItems)
                            val photoItems = if (photos is FieldValue.PhotoValue) {
                                // Only the photo at index 0 gets true as the second argument; a
                                // non-PhotoValue field gives an empty list.
                                photos.photos.mapIndexed { index, photo ->
                                    FormStep.PhotoStep.Photo(photo.url, index == 0)
                                }
                            } else {
                                emptyList()
                            }
                            val newPhotoStep = photoStep.copy(header = photoHeader, photos = photoItems)

                            val category = summary.category
                            // The last argument is false, so the photo and category steps are
                            // never DISABLED. For example, an unvisited step whose category is a
                            // placeholder is UNFILLED, and FILLED once visited.
                            val categoryStepState = getStepState(
                                listOf(category),
                                visitedSteps.contains(FormStepType.CATEGORY),
                                categorySelected,
                                titleFilled,
                                false,
                            )
                            // toErrorItems returns nothing for a CategoryValue, so a selected
                            // category shows no header items; only an error or placeholder value
                            // does.
                            val categoryHeader = categoryStep.header.copy(
                                state = categoryStepState,
                                items = toErrorItems(category),
                            )
                            val categoryInfo = if (category is FieldValue.CategoryValue) {
                                FormStep.CategoryStep.Category(
                                    category.id,
                                    formatBreadcrumbs(category.breadcrumbs),
                                    category.name,
                                )
                            } else {
                                null
                            }
                            // A non-category value leaves the category info null.
                            val newCategoryStep = FormStep.CategoryStep(categoryHeader, categoryInfo)

                            // Passing true locks this step and the two below it until a category
                            // is selected and the title is a SingleValue.
                            val parametersStepState = getStepState(
                                listOfNotNull(summary.itemCondition, summary.parameters),
                                visitedSteps.contains(FormStepType.PARAMETERS),
                                categorySelected,
                                titleFilled,
                                true,
                            )
                            val parametersItems = collectErrorItems(
                                listOfNotNull(summary.itemCondition, summary.parameters)
                            )
                            val newParametersStep = parametersStep.copy(
                                header = parametersStep.header.copy(
                                    state = parametersStepState,
                                    items = parametersItems,
                                )
                            )

                            val conditionsStepState = getStepState(
                                listOfNotNull(
                                    summary.price,
                                    summary.delivery,
                                    summary.shipping,
                                    summary.payment,
                                    summary.location,
                                    summary.contact,
                                ),
                                visitedSteps.contains(FormStepType.CONDITIONS_OF_SALE),
                                categorySelected,
                                titleFilled,
                                true,
                            )
                            val conditionsItems = collectErrorItems(
                                listOfNotNull(
                                    summary.price,
                                    summary.delivery,
                                    summary.shipping,
                                    summary.payment,
                                    summary.location,
                                    summary.contact,
                                )
                            )
                            // The header is built fresh from the state and items instead of being
                            // copied from the existing header.
                            val newConditionsStep = draraRixStep.copy(
                                header = StepHeader(conditionsStepState, conditionsItems)
                            )

                            val advertisementStepState = getStepState(
                                listOfNotNull(summary.promotion, summary.duration),
                                visitedSteps.contains(FormStepType.ADVERTISEMENT_OPTIONS),
                                categorySelected,
                                titleFilled,
                                true,
                            )
                            val advertisementItems = collectErrorItems(
                                listOfNotNull(summary.promotion, summary.duration)
                            )
                            val newAdvertisementStep = syvoZaStep.copy(
                                header = StepHeader(advertisementStepState, advertisementItems)
                            )

                            val offer = summary.offer
                            // A successful load clears both the progress flag and any earlier
                            // error; offer fields fall back to null and false when there is no
                            // offer.
                            copy(
                                photoStep = newPhotoStep,
                                categoryStep = newCategoryStep,
                                parametersStep = newParametersStep,
                                draraRixStep = newConditionsStep,
                                syvoZaStep = newAdvertisementStep,
                                notices = result.form.notices,
                                offerId = offer?.id,
                                isOfferEditable = offer?.isEditable ?: false,
                                isDraftFilled = result.isFilled,
                                submitFormProgress = false,
                                error = null,
                            )
                        }
                        else -> {
                            // An UnauthorizedError is sent to login through resetSubmitState; any
                            // other error is stored and stops the progress flag.
                            val error = response.errorOrNull()
                            if (error == AppError.UnauthorizedError) {
                                resetSubmitState()
                            } else {
                                sendingStateFlow.value = FormEventTracker.Status.Error(error)
                                copy(submitFormProgress = false, error = error)
                            }
                        }
                    }
                }
        }

        viewModelScope.launch {
            // Each response replaces the price summary. On failure, title, description and amount
            // all become null and summaryItems becomes empty; the amount goes through
            // AmountConverter.fromInt.
            getPriceSummaryUseCase.observe()
                .collectAndSetState { response ->
                    copy(
                        priceSummary = FormViewState.PriceSummary(
                            response.getOrNull()?.summary?.title,
                            response.getOrNull()?.summary?.description,
                            response.getOrNull()?.summary?.amount?.let { AmountConverter.fromInt(it) },
                        ),
                        summaryItems = response.getOrNull()?.summary?.items ?: emptyList(),
                    )
                }
        }

        viewModelScope.launch {
            // Mirrors the base class's progress changes into isProgress.
            progressState.changes()
                .collectAndSetState { copy(isProgress = it) }
        }

        // Draft state changes
        viewModelScope.launch {
            // The inner collect suspends the outer one, so a new draft state is handled only after
            // the previous dialog flow completes.
            draftStateFlow
                .filterNotNull()
                .distinctUntilChanged()
                .collect { draftState ->
                    dialogManagerUseCase(DialogManagerUseCase.Params(draftState, formAction))
                        .collect(SetStateCollector(this@FormViewModel) { this })
                }
        }

        /**
         * Tracked once per ViewModel creation, tagged with entryPoint.
         */
        FormEvent.FormOpened(entryPoint).track(tracker.analytics)
        /**
         * Emits the initial parameters into formActionFlow; reloadMetadata launches its own
         * coroutine as well.
         */
        viewModelScope.launch { reloadMetadata() }
    }

    fun cancelForm() {
        viewModelScope.launch {
            doCancelForm()
        }
    }

    fun reloadMetadata() {
        viewModelScope.launch {
            formActionFlow.emit(
                FormDataSummaryFetchUseCase.Parameters(
                    formAction = formAction,
                )
            )
        }
    }

    /**
     * The order is fixed: the component is dropped, the cancel event is tracked, and only after
     * that suspends does CloseForm go out.
     */
    private suspend fun doCancelForm() {
        formComponentHolder.component = null
        trackCancelForm()
        setEffect { FormEffect.CloseForm }
    }

    /**
     * Each outcome updates stored drafts before its effect is chosen. Success removes the draft by
     * id, Completed clears drafts, InvalidDraft stores result.value into the draft and shows an
     * error, and Failure leaves drafts alone.
     */
    private suspend fun handleSubmitResult(result: FormResult, draft: Draft) {
        val effect = when (result) {
            is FormResult.Success -> {
                val metadata = submitFormSuccessMetadata(result)
                draftRemoveUseCase(DraftRemoveUseCase.Params(draft.id))
                FormEffect.ShowSuccess(metadata)
            }
            is FormResult.Completed -> {
                draftClearUseCase(Unit)
                FormEffect.ShowCompleted(result.value)
            }
            is FormResult.InvalidDraft -> {
                draftUpdateUseCase(DraftUpdateUseCase.Params(draft, result.value))
                FormEffect.ShowError(AppError.Unknown.FromThrowable(InvalidDraftException))
            }
            is FormResult.Failure -> FormEffect.ShowFailure(result.value)
        }
        // The effect is emitted from a new coroutine, not inline.
        viewModelScope.launchSetEffect { effect }
    }

    /**
     * The flag in the metadata is kept only when valueFetcher succeeds with true; a false result
     * or a failure (through getOrElse(false)) forces dispatchSpainMvpValueProp to false.
     */
    private suspend fun submitFormSuccessMetadata(result: FormResult.Success): SubmitFormSuccessMetadata =
        if (valueFetcher.execute().getOrElse(false)) {
            result.metadata
        } else {
            result.metadata.copy(dispatchSpainMvpValueProp = false)
        }

    suspend fun trackCancelForm() {
        // Loads the current draft so the cancel event can carry it.
        val draft = formComponentHolder.draftLoader(formAction).load()

        FormEvent.FormCancelled(draft).track(tracker.analytics)
    }

    /**
     * Runs as a reducer but also has side effects: it records an unauthorized status and launches
     * NavigateToLogin. The state it returns keeps submitFormProgress true. It is reached both from
     * an Unauthorized response and from an UnauthorizedError.
     */
    private fun FormViewState.resetSubmitState(): FormViewState {
        sendingStateFlow.value = FormEventTracker.Status.Error(
            AppError.UnauthorizedError
        )
        viewModelScope.launchSetEffect {
            FormEffect.NavigateToLogin
        }

        return copy(
            submitFormProgress = true,
        )
    }

    /**
     * Joins the parts with " › ". For example, [A, B, C] gives "A › B › C", while [A, B, C, D, E]
     * gives "A › ... › D › E". An empty list gives an empty string.
     */
    private fun formatBreadcrumbs(breadcrumbs: List<String>): String =
        if (breadcrumbs.size <= 3) {
            breadcrumbs.joinToString(" \u203a ")
        } else {
            // long paths keep the first and the last two parts
            StringBuilder()
                .append(breadcrumbs.first())
                .append(" \u203a ... \u203a ")
                .append(breadcrumbs[breadcrumbs.size - 2])
                .append(" \u203a ")
                .append(breadcrumbs.last())
                .toString()
        }

    /**
     * The checks run in order DISABLED, ERROR, UNFILLED, FILLED. A gated step with errors is still
     * DISABLED, a placeholder on a visited step counts as FILLED, and an empty field list is
     * FILLED unless the step is gated.
     */
    private fun getStepState(
        fields: List<FieldValue>,
        isStepVisited: Boolean,
        isCategorySelected: Boolean,
        isTitleFilled: Boolean,
        requiresBasicInfo: Boolean,
    ): StepLayout.StepState =
        when {
            // later steps stay locked until the category and the title are set
            requiresBasicInfo && (!isCategorySelected || !isTitleFilled) -> StepLayout.StepState.DISABLED
            fields.any { it is FieldValue.ErrorValue } -> StepLayout.StepState.ERROR
            fields.any { it is FieldValue.PlaceholderValue && !isStepVisited } -> StepLayout.StepState.UNFILLED
            else -> StepLayout.StepState.FILLED
        }

    /**
     * Keeps the field order, each field's items in turn.
     */
    private fun collectErrorItems(fields: List<FieldValue>): List<ListItem> =
        fields.map { toErrorItems(it) }.flatten()

    /**
     * Exhaustive over the FieldValue types handled here; a MultipleValue expands to one key-value
     * entry per value.
     */
    private fun toErrorItems(f: FieldValue): List<ListItem> {
        return when (f) {
            is FieldValue.ErrorValue -> listOf(ListItem.ErrorValue(f.value))
            is FieldValue.PlaceholderValue -> listOf(
                ListItem.PlaceholderValue(f.value),
            )
            is FieldValue.SingleValue -> listOf(ListItem.PlainValue(f.value))
            is FieldValue.MultipleValue -> f.values.map {
                ListItem.KeyValueEntry(it.key, it.value)
            }
            is FieldValue.CategoryValue, is FieldValue.PhotoValue -> emptyList()
        }
    }

    interface Factory {
        fun create(
            formAction: ListingSource,
            entryPoint: String
        ): FormViewModel
    }
}
