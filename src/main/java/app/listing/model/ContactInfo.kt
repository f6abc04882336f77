/*
 * Groups phone, email and EU contact details; phone and email each pair a nullable value with a
 * Draft.Contact.ShowType, and every EU contact field may be null.
 */
package app.listing.model

import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft

data class ContactInfo(
    val phoneNumber: PhoneNumber,
    val email: Email,
    val euContact: EuContactInfo
) {
    data class PhoneNumber(
        val phoneNumber: String?,
        val showType: Draft.Contact.ShowType
    )

    data class Email(
        val email: String?,
        val showType: Draft.Contact.ShowType
    )

    data class EuContactInfo(
        val name: String?,
        val address: String?,
        val city: String?,
        val zipCode: String?,
        val phoneNumber: String?,
        val email: String?
    )
}
