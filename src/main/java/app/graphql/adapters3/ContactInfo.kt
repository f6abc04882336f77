/*
 * Holds the email and phone number settings for contact data, each as a display setting paired
 * with a value that may be null.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferFormContactDisplay

data class ContactInfo(
    val email: Email,
    val phoneNumber: PhoneNumber
) : Fragment.Data {
    data class Email(
        val display: OfferFormContactDisplay,
        val value: String?
    )

    data class PhoneNumber(
        val display: OfferFormContactDisplay,
        val value: String?
    )
}
