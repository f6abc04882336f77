/*
 * Holds an optional price, a negotiable flag and a price error message.
 */
package pl.ixdavia.android.lokalnie.form.common.data.storage.model

import androidx.annotation.Keep

import java.math.BigDecimal

@Keep
data class DraftPrice(
    val price: BigDecimal?,
    val negotiable: Boolean,
    val priceErrorMessage: String?,
)
