/*
 * Interface for stored dismissed listing banners: suspend calls to insert, remove and look up rows
 * by id, plus a Flow that emits the full list for observers.
 */
package app.storage

import kotlinx.coroutines.flow.Flow

import listing.banner.DismissedListingBanner

interface DismissedListingBannersDao {

    suspend fun insert(dismissedListingBanner: DismissedListingBanner)

    suspend fun removeById(id: String)

    suspend fun insertOrUpdate(dismissedListingBanner: DismissedListingBanner) {
        val id = dismissedListingBanner.id
        if (containsId(dismissedListingBanner.id) != null) {
            removeById(id)
        } else {
            insert(dismissedListingBanner)
        }
    }

    /**
     * A null result means no row has this id; insertOrUpdate treats any non-null result as
     * present.
     */
    suspend fun containsId(id: String): String?

    fun getAll(): Flow<List<DismissedListingBanner>>
}
