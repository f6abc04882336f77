/*
 * Holds the selected offer type, a default offer type and an error message, all nullable.
 */
package pl.ixdavia.android.lokalnie.form.common.data.storage.model

import androidx.annotation.Keep

@Keep
data class DraftOfferType(
    val selectedOfferType: String?,
    val defaultOfferType: String?,
    val offerTypeErrorMessage: String?
)
