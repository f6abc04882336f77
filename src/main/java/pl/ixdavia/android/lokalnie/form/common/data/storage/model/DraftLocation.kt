/*
 * Holds a draft's location id, address, local entries and error message.
 */
package pl.ixdavia.android.lokalnie.form.common.data.storage.model

import androidx.annotation.Keep

/**
 * id, address and localEntries default to empty, but locationErrorMessage has no default and must
 * always be passed.
 */
@Keep
data class DraftLocation(
    val id: String = "",
    val address: String = "",
    val localEntries: List<LocationEntry> = listOf(),
    val locationErrorMessage: String?,
) {
    @Keep
    data class LocationEntry(
        val id: String,
        val locationDescription: String,
        val sourceDescription: String?,
    )
}
