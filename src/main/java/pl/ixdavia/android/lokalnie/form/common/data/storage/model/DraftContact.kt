/*
 * Holds the contact part of a form draft as immutable values: a phone number, an email and an EU
 * contact block. Each part defaults to an empty instance, so a bare DraftContact() has every inner
 * field null but no part itself null; @Keep stops code shrinking from stripping or renaming these
 * classes.
 */
package pl.ixdavia.android.lokalnie.form.common.data.storage.model

import androidx.annotation.Keep

@Keep
data class DraftContact(
        val phoneNumber: PhoneNumber = PhoneNumber(),
        val email: Email = Email(),
        val euContactInfo: EuContactInfo = EuContactInfo(),
) {

    /**
     * Four display modes shared by the phone and email fields; a null showType on either leaves
     * the mode unset.
     */
    enum class ShowType {
        REQUIRED,
        OPTIONAL_CONTACT_ENABLED,
        OPTIONAL_CONTACT_DISABLED,
        HIDDEN,
    }

    @Keep
    data class PhoneNumber(
            val typedPhoneNumber: String? = null,
            val previousPhoneNumber: String? = null,
            val showType: ShowType? = null,
            val errorMessage: String? = null,
    )

    @Keep
    data class Email(
            val typedUserEmail: String? = null,
            val previousUserEmail: String? = null,
            val showType: ShowType? = null,
            val errorMessage: String? = null,
    )

    @Keep
    data class EuContactInfo(
            val name: String? = null,
            val address: String? = null,
            val city: String? = null,
            val zipCode: String? = null,
            val phoneNumber: String? = null,
            val email: String? = null,
    )
}
