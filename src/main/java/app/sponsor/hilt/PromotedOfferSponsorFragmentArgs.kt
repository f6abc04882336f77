/*
 * Reads the one required offer_id string out of a navigation Bundle into a typed, immutable
 * argument holder.
 */
package app.sponsor.hilt

import android.os.Bundle
import androidx.navigation.NavArgs

data class PromotedOfferSponsorFragmentArgs(
        val offerId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromotedOfferSponsorFragmentArgs {
            // Set before any read, so the bundle unparcels its values with this class's loader.
            bundle.classLoader = PromotedOfferSponsorFragmentArgs::class.java.classLoader
            val __offerId : String?
            if (bundle.containsKey("offer_id")) {
                __offerId = bundle.getString("offer_id")
                // A key that is present but maps to null is rejected too, so offerId is never
                // null.
                if (__offerId == null) {
                    throw IllegalArgumentException("Argument \"offer_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"offer_id\" is missing and does not have an android:defaultValue")
            }
            return PromotedOfferSponsorFragmentArgs(__offerId)
        }
    }
}
