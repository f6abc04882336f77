package app.chat.offeractions

import kotlinx.coroutines.CoroutineScope

/** Sends the price-change submission event for the subject, apart from the price update itself. */
internal class TrackPriceUpdateAnalyticsCoroutine(
    private val viewModel: ChatConversationOfferActionsViewModel,
    private val subjectId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.trackPriceUpdateAnalyticsEvent(subjectId)
    }
}
