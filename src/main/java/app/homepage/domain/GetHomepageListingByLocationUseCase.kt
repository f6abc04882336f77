/*
 * Loads a homepage listing page near the user. It resolves a location, stores it on the instance,
 * and sends its latitude and longitude to the repository as a point. A missing location raises
 * NoLocationException, and so does a null listing.
 */
package app.homepage.domain

import android.location.Location
import app.core.flow.AbstractSerialCodec as AbstractUseCase
import app.homepage.data.HomepageRepository
import location.NoLocationException
import app.schema.PointInput
import listing.data.ListingItemsData
import listing.data.PageInfo
import location3.GoogleMobileLocationProvider

class GetHomepageListingByLocationUseCase(
    private val homepageRepository: HomepageRepository,
    private val locationProvider: GoogleMobileLocationProvider
) : AbstractUseCase<GetHomepageListingByLocationUseCase.Params, ListingItemsData>() {

    /**
     * Kept between calls, so later pages reuse the same position until refreshLocation is set.
     */
    private var lastLocation: Location? = null

    override suspend fun execute(parameters: Params): ListingItemsData {
        // On the first call the location is resolved even if refreshLocation is false.
        if (lastLocation == null || parameters.refreshLocation) {
            // Falls back to a fresh location fix when the last known one is unavailable
            lastLocation = runCatching { locationProvider.getLastLocation() }
                .getOrNull() ?: locationProvider.getUpdatedLocationSingle()
        }

        val location = lastLocation ?: throw NoLocationException()

        return homepageRepository.getListing(
            parameters.pageInfo,
            PointInput(
                location.latitude,
                location.longitude
            )
        ) ?: throw NoLocationException()
    }

    data class Params(
        val refreshLocation: Boolean,
        val pageInfo: PageInfo?
    )
}
