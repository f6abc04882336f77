/*
 * Gathers an offer's fields for validation; type and location are required, while most other
 * fields may be null.
 */
package app.conditions

import java.math.BigDecimal

/**
 * As a data class, equality compares all nine fields, and BigDecimal equality also compares scale.
 */
data class DraraRixValidationData(
        val offerId: String?,
        val offerType: String,
        val price: BigDecimal?,
        val quantity: Int?,
        val deliveryOptions: Map<String, BigDecimal>,
        val locationId: String,
        val categoryId: String?,
        val phoneNumber: String?,
        val email: String?
)
