/*
 * Builds the suspend block that submits the form. It loads the current draft once, then collects
 * results of the draft restriction use case through FlowSharing, observed with progressCounter.
 * Each result becomes an error effect, or analytics followed by processSubmitResult. Every member
 * used comes from the FormViewModel passed in.
 */
package app.clicks

import collectionutils.fastToList
import draft.dialog.DraftRestrictionUseCase
import app.lazy.FlowSharing
import app.analytics.form.FormEvent
import app.form.FormResult
import kotlinx.coroutines.CoroutineScope
import pl.ixdavia.android.lokalnie.form.main.presentation.FormViewModel
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import results.getErrorOrNull
import results.getOrNull

// Body of FormViewModel.submitForm(): loads the draft, submits it and tracks the outcome.
// An error in the result wins over a value.
fun zenreRixContinuation(viewModel: FormViewModel): suspend CoroutineScope.() -> Unit = {
    with(viewModel) {
        // The draft is loaded once per run. That same snapshot feeds the request, every analytics
        // event and processSubmitResult for all later results in the flow.
        val form = draftLoaders.draftLoaderFor(zenreRixFragment).loadDraft()
        FlowSharing.observeWith(
            draftRestrictionUseCase.asFlow(DraftRestrictionUseCase.Params(form)),
            progressCounter,
        ).collect { result ->
            val data = result.getOrNull()
            val error = result.getErrorOrNull()
            // A result with neither error nor data matches no branch and is ignored.
            when {
                // In this case no analytics are tracked and processSubmitResult is not called.
                error != null -> setEffect(ShowSubmitError(error))
                data != null -> {
                    when (data) {
                        is FormResult.Success -> {
                            FormEvent.SubmitForm(form, data.metadata.id).track(events.analyticsTracker)
                            // Price suggestion data is tracked only when price, a non-empty ranges
                            // list and currency are all present. For example, a null or empty
                            // ranges skips this event, while SubmitForm is still tracked.
                            form.takeIf {
                                it.priceSuggestion.price != null &&
                                    !it.priceSuggestion.ranges.isNullOrEmpty() &&
                                    it.priceSuggestion.currency != null
                            }?.let { FormEvent.PriceSuggestionData(it).track(events.analyticsTracker) }
                        }
                        is FormResult.SuccessEdit -> {
                            // The edit path tracks EditForm without an id, then applies the same
                            // price suggestion check.
                            FormEvent.EditForm(form).track(events.analyticsTracker)
                            form.takeIf {
                                it.priceSuggestion.price != null &&
                                    !it.priceSuggestion.ranges.isNullOrEmpty() &&
                                    it.priceSuggestion.currency != null
                            }?.let { FormEvent.PriceSuggestionData(it).track(events.analyticsTracker) }
                        }
                        is FormResult.Error -> FormEvent.StepValidation(
                            step = FormStepType.SUMMARY,
                            errors = data.errorMessage.fastToList(),
                        ).track(events.analyticsTracker)
                        is FormResult.ValidationErrors -> FormEvent.StepValidation(
                            step = FormStepType.SUMMARY,
                            errors = data.errors.mapNotNull { it.message() },
                        ).track(events.analyticsTracker)
                    }
                    // This call sits outside the inner when. It therefore runs after tracking for
                    // every FormResult kind, the error kinds included.
                    processSubmitResult(data, form)
                }
            }
        }
    }
}
