/*
 * Immutable snapshot of a draft's delivery settings: every modified option row, the chosen parcel
 * group, and a general error plus per-key validation errors.
 */
package pl.ixdavia.android.lokalnie.form.common.data.storage.model

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class DraftDeliveryOptions(
    val modifiedDeliveryOptions: List<ModifiedDeliveryOptionData>,
    val selectedParcelGroupId: String?,
    val deliveryOptionsErrorMessage: String?,
    val deliveryOptionsValidationErrors: Map<String, String>,
) {
    @Keep
    data class ModifiedDeliveryOptionData(
        val deliveryOptionId: String,
        val parcelGroupId: String?,
        val supportedOfferTypes: Set<String>,
        val currentPrice: BigDecimal,
        val selected: Boolean,
        val title: String,
    )
}
