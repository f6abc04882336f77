/*
 * Identifies where a listing flow starts from; each case is parcelable, so it can travel between
 * Android components.
 */
package app.listing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ListingSource : Parcelable {

    /**
     * Only New allows a null id; Edit and SellSimilar require one.
     */
    abstract val sourceId: String?

    @Parcelize
    data class Edit(override val sourceId: String) : ListingSource()

    @Parcelize
    data class New(override val sourceId: String? = null) : ListingSource()

    @Parcelize
    data class SellSimilar(override val sourceId: String) : ListingSource()
}
