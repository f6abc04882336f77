/*
 * Maps each upstream location result to the first regional icon whose circle contains the user. It
 * emits null when the result has no location or no icon matches.
 */
package app.homepage.domain

import android.location.Location
import app.core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.ixdavia.android.lokalnie.homepage.data.model.RegionalIcon

internal class RegionalIconFlow(
    private val upstream: Flow<Result<*, Location?>>,
    private val useCase: GetRegionalIconUseCase
) : Flow<RegionalIcon?> {

    override suspend fun collect(collector: FlowCollector<RegionalIcon?>) {
        // The icon list is fetched again for every upstream value that carries a location.
        upstream.collect {
            collector.emit(
                it.getOrNull()?.let { userLocation ->
                    useCase.regionalIconsRepository.getRegionalIcons()
                        .firstOrNull {
                            // distanceTo returns metres, so radius is compared as metres. An icon
                            // exactly at its radius still matches.
                            val regionalIconLocation = Location(it.name).apply {
                                latitude = it.lat
                                longitude = it.lng
                            }
                            userLocation.distanceTo(regionalIconLocation) <= it.radius
                        }
                }
            )
        }
    }
}
