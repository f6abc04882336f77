/*
 * Records a search event by passing the injected SearchTracker to the event's own track method, so
 * the event decides what gets reported.
 */
package search.suggestions.usecase

import app.core.flow.SuspendUseCase
import pl.ixdavia.lokalnie.tracker.analytics.listing.SearchTracker
import search.tracking.SearchEvent

class TrackSearchUseCase(private val searchTracker: SearchTracker) : SuspendUseCase<SearchEvent>() {
    override suspend fun execute(parameters: SearchEvent) {
        parameters.track(searchTracker)
    }

}
