/*
 * Loads the draft for the view model's form action, then tracks analytics from the sending-state
 * flow. Results pass through StateChangeFlow, which drops Idle, then StepChangeFlow, which drops
 * failures caused only by a missing offer type, then duplicate filtering, with upstream errors
 * swallowed. Two coroutines in the given scope collect this chain: one tracks a load-form event
 * for every result, the other a summary-step event only while the draft is filled. invoke suspends
 * for the draft load and returns after launching both.
 */
package app.clicks

import app.analytics.form.FormEvent
import app.analytics.form.FormEventTracker
import app.core.error.AppError
import app.form.error.FormError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import pl.ixdavia.android.lokalnie.form.main.presentation.FormViewModel
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType

class LoadFormTrackerCoroutine(
    private val viewModel: FormViewModel
) : suspend (CoroutineScope) -> Unit {

    class LoadFormTrackCollector(
        private val viewModel: FormViewModel,
        private val draft: Draft
    ) : FlowCollector<FormEventTracker.FormResult> {

        /**
         * A Failure passes its error on; any other result tracks with a null error. track is
         * resolved with viewModel.events as receiver.
         */
        override suspend fun emit(value: FormEventTracker.FormResult) {
            with(viewModel.events) {
                FormEvent.LoadForm(
                    entryPoint = viewModel.entryPoint,
                    offerId = draft.formAction.offerId,
                    draftId = draft.id,
                    error = (value as? FormEventTracker.FormResult.Failure)?.error
                ).track()
            }
        }
    }

    class SummaryTrackCollector(
        private val viewModel: FormViewModel,
        private val draft: Draft
    ) : FlowCollector<FormEventTracker.FormResult> {

        /**
         * Like LoadFormTrackCollector, but the step is fixed to SUMMARY and no entry point is
         * sent.
         */
        override suspend fun emit(value: FormEventTracker.FormResult) {
            with(viewModel.events) {
                FormEvent.LoadStepForm(
                    step = FormStepType.SUMMARY,
                    offerId = draft.formAction.offerId,
                    draftId = draft.id,
                    error = (value as? FormEventTracker.FormResult.Failure)?.error
                ).track()
            }
        }
    }

    class StepChangeFlow(
        private val upstream: Flow<FormEventTracker.FormResult>
    ) : Flow<FormEventTracker.FormResult> {

        class StepChangeCollector(
            private val downstream: FlowCollector<FormEventTracker.FormResult>
        ) : FlowCollector<FormEventTracker.FormResult> {

            override suspend fun emit(value: FormEventTracker.FormResult) {
                // results that failed only because the offer type is missing are skipped
                val error = (value as? FormEventTracker.FormResult.Failure)?.error
                // A missing-offer-type exception wrapped in anything other than a Domain.Failure
                // still passes.
                val missingOfferType = error is AppError.Domain.Failure &&
                    error.error is FormError.MissingOfferTypeException
                if (!missingOfferType) {
                    downstream.emit(value)
                }
            }
        }

        override suspend fun collect(collector: FlowCollector<FormEventTracker.FormResult>) {
            upstream.collect(StepChangeCollector(collector))
        }
    }

    class StateChangeFlow(
        private val upstream: Flow<FormEventTracker.FormResult>
    ) : Flow<FormEventTracker.FormResult> {

        class StateChangeCollector(
            private val downstream: FlowCollector<FormEventTracker.FormResult>
        ) : FlowCollector<FormEventTracker.FormResult> {

            override suspend fun emit(value: FormEventTracker.FormResult) {
                // Every result except Idle, Failure included, is passed on.
                if (value is FormEventTracker.FormResult.Idle == false) {
                    downstream.emit(value)
                }
            }
        }

        override suspend fun collect(collector: FlowCollector<FormEventTracker.FormResult>) {
            upstream.collect(StateChangeCollector(collector))
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // Loaded once per invoke, before the flows are built, so both collectors share this draft,
        // and a failure here stops both from launching.
        val draft = viewModel.formComponentHolder.draftLoader(viewModel.formAction).loadDraft()
        // StateChangeFlow is innermost, so Idle values are gone before distinctUntilChanged
        // compares results: Failure, Idle, Failure with equal errors is tracked once. The empty
        // catch ends the flow quietly on upstream errors.
        StepChangeFlow(StateChangeFlow(viewModel.sendingStateFlow))
            .distinctUntilChanged()
            .catch { }
            .apply {
                // collect suspends until the flow completes, so each collection runs in its own
                // coroutine in the given scope and reads the flow separately.
                scope.launch { this@apply.collect(LoadFormTrackCollector(viewModel, draft)) }
                // ValidDraftCollector gates only the summary event on the loaded draft being
                // filled.
                scope.launch {
                    this@apply.collect(ValidDraftCollector(SummaryTrackCollector(viewModel, draft), draft))
                }
            }
    }
}
