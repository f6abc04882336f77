/*
 * Holds either a buy tracker or a draft repository, picked by constructor; execute either applies
 * a buy tracking event to the tracker or clears the drafts.
 */
package app.usecase

import app.core.flow.SuspendUseCase
import billing.BuyTrackingEvent
import form.draft.DraftRepository

class TrackerOrDraftUseCase : SuspendUseCase<Any> {

    // 0: buy tracking, 1: draft clearing
    private val kind: Int
    private val target: Any

    constructor(
        draftRepository: DraftRepository,
    ) : super() {
        kind = 1
        target = draftRepository
    }

    constructor(
        buyTracker: BuyTracker,
    ) : super() {
        kind = 0
        target = buyTracker
    }

    override suspend fun execute(params: Any) {
        when (kind) {
            0 -> (params as BuyTrackingEvent).applyTo(target as BuyTracker)
            else -> (target as DraftRepository).clear()
        }
    }
}
