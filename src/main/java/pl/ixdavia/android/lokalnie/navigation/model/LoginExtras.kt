/*
 * Wraps login screen input in a parcelable holding one flag that tells whether login was opened
 * from onboarding or elsewhere.
 */
package pl.ixdavia.android.lokalnie.navigation.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

class LoginExtras {
    @Parcelize
    data class LoginInputParams(
        val loginOpenedFrom: LoginOpenedFrom,
    ) : Parcelable {
        enum class LoginOpenedFrom {
            ONBOARDING,
            OTHER
        }
    }
}
