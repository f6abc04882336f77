/*
 * Navigation action to the promoted offer sponsor screen that passes the offer id under offer_id.
 */
package app.seller.listing

import android.os.Bundle
import androidx.navigation.NavDirections

data class ToPromotedOfferSponsorFragment(
    val offerId: String
) : NavDirections {

    override val actionId: Int get() = 2131362906

    override val arguments: Bundle get() {
        return Bundle().apply {
            putString("offer_id", offerId)
        }
    }
}
