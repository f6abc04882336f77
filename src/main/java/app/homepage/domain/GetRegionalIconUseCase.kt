package app.homepage.domain

import app.core.flow.SingleUseCase
import app.homepage.data.RegionalIconRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart
import location3.GoogleMobileLocationProvider
import pl.ixdavia.android.lokalnie.homepage.data.model.RegionalIcon

class GetRegionalIconUseCase(
    val regionalIconsRepository: RegionalIconRepository,
    private val locationProvider: GoogleMobileLocationProvider
) : SingleUseCase<Unit, RegionalIcon?>() {
    /**
     * No replay and one buffered slot, so a trigger sent with no collector is dropped.
     */
    private val locationUpdatesChannel = MutableSharedFlow<Unit>(0, 1)

    /**
     * A new location fix is asked for on each value (pull to refresh, the near-me tab).
     */
    val refreshRequests: MutableSharedFlow<Unit> get() = locationUpdatesChannel

    /**
     * onStart starts location updates on collection without waiting for a trigger; flatMapLatest
     * cancels the previous update subscription on each new trigger.
     */
    private val locationUpdatesFlow = locationUpdatesChannel
        .onStart { emit(Unit) }
        .flatMapLatest {
            locationProvider.getLocationUpdatesFlow()
        }

    /**
     * @return flow that emits the regional icon matching the current user location, or null
     */
    override fun execute(parameters: Unit): Flow<RegionalIcon?> =
        RegionalIconFlow(locationUpdatesFlow, this)
}
