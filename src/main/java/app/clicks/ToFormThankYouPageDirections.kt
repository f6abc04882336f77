/*
 * Navigation directions to the thank-you page, made of the action id plus a Bundle holding the
 * thank-you data under "thank_you_data". Each read of arguments builds a fresh Bundle. The value
 * is stored as Parcelable or Serializable according to what its class implements. Equality, hash
 * and text form depend only on that data.
 */
package app.clicks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.navigation.model.ThankYouDataNavigationArg

public data class ToFormThankYouPageDirections(
    public val thankYouData: ThankYouDataNavigationArg,
) : NavDirections {
    public override val actionId: Int = R.id.navigation_to_form_thank_you_page

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check runs on the declared class, so one put method applies to every instance.
            // Parcelable is preferred when both interfaces apply.
            if (Parcelable::class.java.isAssignableFrom(ThankYouDataNavigationArg::class.java)) {
                result.putParcelable("thank_you_data", this.thankYouData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ThankYouDataNavigationArg::class.java)) {
                result.putSerializable("thank_you_data", this.thankYouData as Serializable)
            } else {
                // Because this argument is required, every read of arguments throws if the class
                // implements neither interface.
                throw UnsupportedOperationException(
                    ThankYouDataNavigationArg::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToFormThankYouPageDirections) return false
        if (this.thankYouData != other.thankYouData) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is only the data's hash, which matches equals.
        var result = thankYouData.hashCode()
        return result
    }

    public override fun toString(): String = "ToFormThankYouPage(thankYouData=${ thankYouData })"
}
