/*
 * Converts network contact settings into the listing draft's contact data. Phone number and email
 * each keep their value and get a show type mapped from their display setting, while the EU
 * contact fields are copied from an optional user record and all become null when it is absent.
 */
package pl.ixdavia.android.lokalnie.form.common.domain.model

import app.listing.model.ContactInfo as ContactData
import app.graphql.adapters3.ContactInfo
import app.graphql.adapters3.EuContactInfo
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferFormContactDisplay

internal fun ContactInfo.toDraft(user: EuContactInfo?): ContactData =
    ContactData(
        ContactData.PhoneNumber(
            phoneNumber = phoneNumber.value,
            showType = toContactDisplay(phoneNumber.display),
        ),
        ContactData.Email(
            email = email.value,
            showType = toContactDisplay(email.display),
        ),
        ContactData.EuContactInfo(
            name = user?.name,
            address = user?.address,
            city = user?.city,
            zipCode = user?.zipCode,
            phoneNumber = user?.phoneNumber,
            email = user?.email,
        ),
    )

internal fun toContactDisplay(display: OfferFormContactDisplay): Draft.Contact.ShowType =
    when (display) {
        OfferFormContactDisplay.REQUIRED -> Draft.Contact.ShowType.Required
        OfferFormContactDisplay.OPTIONAL_ENABLED -> Draft.Contact.ShowType.Optional(true)
        OfferFormContactDisplay.OPTIONAL_DISABLED -> Draft.Contact.ShowType.Optional(false)
        OfferFormContactDisplay.HIDDEN -> Draft.Contact.ShowType.Hidden

        // UNKNOWN__ covers display values this enum does not list; they fall back to an optional,
        // switched-off contact, the same as OPTIONAL_DISABLED.
        OfferFormContactDisplay.UNKNOWN__ -> {
            // return default value
            Draft.Contact.ShowType.Optional(false)
        }
    }
