/*
 * EU contact details nested in OfferData.euContactInfo; every field defaults to Absent and, when
 * present, cannot hold null.
 */
package app.schema

import com.apollographql.apollo3.api.Optional


data class EuContactInfoData(
    val address: Optional<String> = Optional.Absent,
    val city: Optional<String> = Optional.Absent,
    val email: Optional<String> = Optional.Absent,
    val name: Optional<String> = Optional.Absent,
    val phoneNumber: Optional<String> = Optional.Absent,
    val zipCode: Optional<String> = Optional.Absent,
)
