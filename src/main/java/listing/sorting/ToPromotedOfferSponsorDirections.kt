/*
 * Carries a required offer id in a navigation action and puts it into a fresh Bundle under
 * offer_id each time arguments is read. equals, hashCode and toString depend only on that id.
 */
package listing.sorting

import androidx.navigation.NavDirections
import android.os.Bundle

class ToPromotedOfferSponsorDirections(
    val offerId: String
) : NavDirections {

    override val actionId: Int get() = 2131362906

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("offer_id", this.offerId)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToPromotedOfferSponsorDirections) return false
        if (offerId != other.offerId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = offerId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ToPromotedOfferSponsorFragment(offerId=$offerId)"
    }
}
