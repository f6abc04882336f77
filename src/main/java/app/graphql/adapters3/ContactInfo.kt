package app.graphql.adapters3

import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferFormContactDisplay

/**
 * Both email and phoneNumber are required, but each value may be null.
 */
data class ContactInfo(
    val email: Email,
    val phoneNumber: PhoneNumber
) : X3.E_2.a_2 {
    data class Email(
        val display: OfferFormContactDisplay,
        val value: String?
    )

    data class PhoneNumber(
        val display: OfferFormContactDisplay,
        val value: String?
    )
}
