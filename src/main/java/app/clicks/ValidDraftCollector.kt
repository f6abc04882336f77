/*
 * Forwards each result downstream only if the draft given at construction is filled; otherwise the
 * result is dropped, and isFilled is checked again on every emit.
 */
package app.clicks

import app.analytics.form.FormEventTracker
import kotlinx.coroutines.flow.FlowCollector
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft

class ValidDraftCollector(
    private val downstream: FlowCollector<FormEventTracker.FormResult>,
    private val draft: Draft
) : FlowCollector<FormEventTracker.FormResult> {

    override suspend fun emit(value: FormEventTracker.FormResult) {
        if (draft.isFilled) {
            downstream.emit(value)
        }
    }
}
