/*
 * Each call loads the draft anew before tracking. The LoadStep event therefore pairs the draft's
 * current kind label and id with the error carried by the state passed in.
 */
package app.clicks

import app.analytics.form.FormEvent
import app.photo.field.FormViewState
import pl.ixdavia.android.lokalnie.form.main.presentation.FormViewModel
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType

// Body of FormViewModel.trackLoadStepForm(): tracks loading of the summary step.
fun trackLoadStepContinuation(viewModel: FormViewModel): suspend (FormViewState) -> Unit = { state ->
    with(viewModel) {
        val form = draftLoaders.draftLoaderFor(zenreRixFragment).loadDraft()
        FormEvent.LoadStep(FormStepType.SUMMARY, form.kind.label(), form.id, state.error)
            .track(events.analyticsTracker)
    }
}
