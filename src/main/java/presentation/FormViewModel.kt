package presentation

import androidx.lifecycle.viewModelScope
import app.core.error.AppError
import app.core.error.toAppError
import app.draft.LocallyFormRepositoryImpl
import app.form.FormResult
import app.offer2.OfferMapper
import brironor.ReduxViewModel
import delegates.PhotoSummaryItem
import delegates.PriceSummaryItem
import domain.FormAction
import domain.UserRestriction
import app.listing.FieldValue
import app.listing.FormSummary
import draft.dialog.DraftRestrictionUseCase
import draft.dialog.DraftUpdateUseCase
import draft.dialog.FormDataSummaryFetchUseCase
import draft.dialog.OfferNotEditableException
import exceptions.ServerMessageException
import exceptions.UserRestrictionException
import form.FormComponentHost
import form.draft.DraftRepository
import formatting.PriceFormatter
import java.math.BigDecimal
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import model.FormEffects
import model.FormViewState
import model.PriceSummary
import model.StepData
import model.SummaryEntry
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import pl.ixdavia.android.lokalnie.form.main.presentation.views.StepLayout.StepState
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import state.LoadError

/**
 * The form host's view model (FormActivity): the steps' summaries from the form's draft, the regulations and the
 * publication's price from the backend, and the form's submission.
 */
class FormViewModel(
    formAction: FormAction,
    private val formComponentHost: FormComponentHost,
    private val draftRepository: DraftRepository,
    private val formRepository: LocallyFormRepositoryImpl,
    private val submitDraft: DraftRestrictionUseCase,
    private val formDataLoader: FormDataSummaryFetchUseCase,
) : ReduxViewModel<FormViewState, FormEffects>(FormViewState(formAction)) {

    class Factory(
        private val formComponentHost: FormComponentHost,
        private val draftRepository: DraftRepository,
        private val formRepository: LocallyFormRepositoryImpl,
        private val submitDraft: DraftRestrictionUseCase,
        private val formDataLoader: FormDataSummaryFetchUseCase,
    ) {
        fun create(formAction: FormAction) = FormViewModel(formAction, formComponentHost, draftRepository, formRepository, submitDraft, formDataLoader)
    }

    // The form scope the steps share is bound to this form's action.
    private val draftLoader = formComponentHost.bindComponent(formAction.toListingSource())

    private val restored = MutableStateFlow(false)
    // Only the form's first load tells whether it opened on a stored draft; a reload (back from a step) keeps that answer.
    private var restoreChecked = false

    /** True when a new form opened on a draft that was left with content. */
    val draftRestored: Flow<Boolean> = restored

    private val changes = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Emits each time the draft changes after the form opened. */
    val formChanges: Flow<Unit> = changes

    private var loading: Job? = null

    // An edited or sell-similar offer is loaded into the draft once, when the form opens; later loads keep the user's changes.
    private var offerLoaded = false

    init {
        reloadForm()
    }

    fun reloadForm() {
        loading?.cancel()
        loading = viewModelScope.launch {
            setState { copy(isLoading = true, error = null) }
            try {
                val formAction = state.value.formAction
                // Edits of one's own offer are not checked for restrictions.
                if (formAction !is FormAction.Edit) {
                    formRepository.fetchUserRestrictions()?.let { throw UserRestrictionException(UserRestriction.from(it)) }
                }
                if (formAction !is FormAction.New && !offerLoaded) {
                    formDataLoader.loadExistingOfferFormData(formAction.toListingSource())
                    offerLoaded = true
                }
                var opened: Draft? = null
                // The stored draft first: a new form has no stored row until its first step saves one.
                draftLoader.observeDraft().onStart { emit(draftLoader.loadDraft()) }.collect { draft ->
                    val previous = opened
                    if (previous == null) {
                        if (!restoreChecked) restored.value = formAction is FormAction.New && draft.hasContent()
                        restoreChecked = true
                    } else if (previous != draft) {
                        changes.tryEmit(Unit)
                    }
                    opened = draft
                    val labels = formRepository.fetchFormDataForCategoryId(draft.category.id)
                    val regulations = labels.regulationsMetadata
                    // As the form's data load does for a new offer's draft (the only one updateDefaultOfferType writes): it
                    // takes the category's default offer type (the offer request needs one); stored only when it differs, as
                    // storing it emits the draft again.
                    val offerType = draft.offerType.copy(defaultOfferType = labels.defaultOfferType)
                    if (offerType != draft.offerType && formAction !is FormAction.Edit) draftRepository.updateDefaultOfferType(labels.defaultOfferType)
                    val price = formRepository.fetchPriceSummary(OfferMapper.toOfferRequest(draft.copy(offerType = offerType))).priceSummary
                    // The steps' rows: the backend's summary of the draft, with the errors the draft holds.
                    val summary = formDataLoader.buildSummary(draft.copy(offerType = offerType))
                    setState {
                        copy(
                            isLoading = false,
                            error = null,
                            alerts = regulations,
                            priceSummary = PriceSummary(price.summaryTitle, price.summaryDescription, price.summaryPriceCents?.let(::fromCents)),
                            priceSummaryItems = price.summaryEntries.map {
                                PriceSummaryItem(
                                    it.getDescription(),
                                    when (it) {
                                        is app.listing.PriceSummaryResponse.PriceDetail.Price -> PriceFormatter.format(fromCents(it.priceCents))
                                        is app.listing.PriceSummaryResponse.PriceDetail.Text -> it.text
                                    }
                                )
                            },
                            photoDescription = draft.photoDescriptionStep(summary),
                            category = draft.categoryStep(summary),
                            parameters = draft.laterStep(
                                FormStepType.PARAMETERS, listOf(summary.conditionSummary, summary.parametersSummary),
                                draft.condition.errorMessage, draft.parameters.parametersErrorMessage,
                            ),
                            draraRix = draft.laterStep(
                                FormStepType.CONDITIONS_OF_SALE,
                                with(summary) { listOf(offerTypeSummary, priceSummary, quantitySummary, deliveryOptionsSummary, locationSummary, contactSummary) },
                                draft.price.errorMessage, draft.offerType.errorMessage, draft.quantity.errorMessage, draft.deliveryOptions.errorMessage,
                                draft.location.errorMessage, draft.contact.phoneNumber.errorMessage, draft.contact.email.errorMessage,
                            ),
                            syvoZa = draft.laterStep(
                                FormStepType.ADVERTISEMENT_OPTIONS, listOf(summary.promotionsSummary, summary.publicationPackageSummary),
                                draft.promotion.errorMessage, draft.publicationPackage.errorMessage,
                            ),
                            isClearDraftEnabled = draft.hasContent(),
                        )
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                val error = e.toAppError()
                if (error == AppError.UnauthorizedError) setEffect { FormEffects.RequireLogin }
                setState {
                    copy(
                        isLoading = false,
                        error = when (error) {
                            AppError.NoNetworkError -> LoadError.NoInternet
                            AppError.TimeoutError -> LoadError.Timeout
                            // The backend's reason the offer can't be edited is shown as it is.
                            else -> LoadError.Other.WithCause(if (e is OfferNotEditableException) ServerMessageException(e.message) else e)
                        }
                    )
                }
            }
        }
    }

    fun refreshMetadata(path: String) = reloadForm()

    // The host is the app's; the form scope is this form's: the next form (a new offer, an edit) binds its own.
    override fun onCleared() {
        formComponentHost.component = null
    }

    fun submit() {
        viewModelScope.launch {
            setState { copy(isSubmitting = true) }
            val draft = draftLoader.loadDraft()
            val result = try {
                submitDraft.execute(DraftRestrictionUseCase.Params(draft))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                setState { copy(isSubmitting = false) }
                setEffect { FormEffects.ShowError(e.toAppError()) }
                return@launch
            }
            setState { copy(isSubmitting = false) }
            when (result) {
                is FormResult.Success -> {
                    // The published offer's draft is done with; the next new form starts empty.
                    draftRepository.clearDraft()
                    setEffect { FormEffects.OfferPublished(FormEffects.PublishedOffer(result.metadata.slug, result.metadata.itemUrl)) }
                }
                is FormResult.SuccessEdit -> setEffect { FormEffects.OfferSaved(result.successMessage) }
                is FormResult.Error -> setEffect { FormEffects.ShowMessage(result.errorMessage) }
                is FormResult.ValidationErrors -> {
                    // The errors go into the draft, as the steps read them; the rows show them once the draft emits.
                    DraftUpdateUseCase(draftRepository).execute(DraftUpdateUseCase.Params(draft, result.errors))
                    setEffect { FormEffects.ShowMessage(result.errors.mapNotNull { it.describe() }.joinToString("\n")) }
                }
            }
        }
    }

    fun clearDraft() {
        // A cleared form holds no restored draft.
        restored.value = false
        viewModelScope.launch { draftRepository.clearDraft() }
    }

    fun closeZenreRix() {
        viewModelScope.launch { setEffect { FormEffects.Close } }
    }

    private fun fromCents(cents: Int): BigDecimal = BigDecimal(cents).movePointLeft(2)

    private fun Draft.hasContent() = visitedSteps.steps.isNotEmpty() || name.name != null || photos.photos.isNotEmpty()

    // A summary field's lines: its value ("Cena: 850,00 zł"), its placeholder or its error; then the draft's errors.
    private fun entries(fields: List<FieldValue?>, vararg messages: String?): List<SummaryEntry> = (fields.filterNotNull().flatMap {
        when (it) {
            is FieldValue.SingleValue -> listOf(SummaryEntry.Text(it.value))
            is FieldValue.MultipleValue -> it.values.map { entry -> SummaryEntry.Titled(entry.key, entry.value) }
            is FieldValue.Placeholder -> listOf(SummaryEntry.Hint(it.value))
            is FieldValue.Error -> listOf(SummaryEntry.Invalid(it.value))
            is FieldValue.Photo, is FieldValue.Category -> emptyList()
        }
    } + messages.filterNotNull().map { SummaryEntry.Invalid(it) }).distinct()

    // An error marks the step; a placeholder leaves it unfilled until the step is visited.
    private fun Draft.state(step: FormStepType, entries: List<SummaryEntry>) = when {
        entries.any { it is SummaryEntry.Invalid } -> StepState.ERROR
        entries.any { it is SummaryEntry.Hint } && step !in visitedSteps.steps -> StepState.UNFILLED
        else -> StepState.FILLED
    }

    private fun Draft.photoDescriptionStep(summary: FormSummary): StepData {
        // The description counts only while it is empty (its placeholder); the photos' message only while there are none (the
        // photo step keeps it in the draft when it adds photos).
        val fields = listOf(summary.photoSummary, summary.nameSummary, summary.descriptionSummary.takeIf { it is FieldValue.Placeholder })
        val entries = entries(fields, photos.errorMessage.takeIf { photos.photos.isEmpty() }, name.errorMessage, description.errorMessage)
        return StepData(
            StepData.Summary(state(FormStepType.PHOTO_NAME_DESCRIPTION, entries), entries),
            photos = photos.photos.map { PhotoSummaryItem(it.uploadedImageUrl ?: it.localPhotoUrl) },
        )
    }

    // The summary's category error (none chosen, or not a lowest-level one) marks the row, as the other steps' errors do.
    private fun Draft.categoryStep(summary: FormSummary): StepData {
        val entries = entries(listOf(summary.categorySummary.takeIf { it is FieldValue.Error }))
        return StepData(
            StepData.Summary(if (entries.isNotEmpty()) StepState.ERROR else if (category.categoryId != null) StepState.FILLED else StepState.UNFILLED, entries),
            selection = category.categoryId?.let { StepData.Selection(category.categoryBreadcrumbs, category.categoryIconUrl) },
        )
    }

    // The steps after the category open once a category is chosen.
    private fun Draft.laterStep(step: FormStepType, fields: List<FieldValue?>, vararg errorMessages: String?): StepData {
        val entries = entries(fields, *errorMessages)
        return StepData(StepData.Summary(if (category.categoryId == null) StepState.DISABLED else state(step, entries), entries))
    }
}
