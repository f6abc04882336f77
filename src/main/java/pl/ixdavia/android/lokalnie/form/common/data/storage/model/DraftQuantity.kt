/*
 * Stores a draft's nullable available and sold quantities with an optional error message.
 */
package pl.ixdavia.android.lokalnie.form.common.data.storage.model

import androidx.annotation.Keep

@Keep
data class DraftQuantity(
    val availableQuantity: Int?,
    val soldQuantity: Int?,
    val quantityErrorMessage: String?,
)
