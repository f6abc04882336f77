/*
 * Holds contact details where every field, name through phone number, may be null.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment

data class EuContactInfo(
    val name: String?,
    val address: String?,
    val city: String?,
    val zipCode: String?,
    val email: String?,
    val phoneNumber: String?
): Fragment.Data
