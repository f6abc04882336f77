/*
 * Turns the backend's SellerRestriction cases into the smaller set of restriction states that the
 * form host shows. Each state keeps only what the host needs, such as a URL to send the user to or
 * the backend's own texts. from is where each backend case is converted.
 */
package domain

import app.listing.SellerRestriction

/**
 * Why the user may not put up an offer, as the form host shows it (RenderFunction): made from the backend's
 * SellerRestriction (LocallyFormRepositoryImpl.fetchUserRestrictions).
 */
sealed class UserRestriction {
    object AllegroAgreement : UserRestriction()

    /**
     * actionUrl is the pay-off-arrears URL or, for the B2C-blocked case, the create-offer-page
     * URL. The host cannot tell these two sources apart.
     */
    data class SellingBlocked(val actionUrl: String) : UserRestriction()

    data class InactiveAccount(val actionUrl: String) : UserRestriction()

    object OutsideEu : UserRestriction()

    /**
     * Title and description stay nullable, exactly as the backend sent them.
     */
    data class Fallback(val title: String?, val description: String?) : UserRestriction()

    companion object {
        /**
         * Two backend cases become SellingBlocked. The when lists every SellerRestriction case
         * shown, so adding a backend case means adding a branch here.
         */
        fun from(restriction: SellerRestriction): UserRestriction = when (restriction) {
            is SellerRestriction.AllegroAgreement -> AllegroAgreement
            is SellerRestriction.SellingBlocked -> SellingBlocked(restriction.payOffArrearsUrl)
            is SellerRestriction.InactiveAccount -> InactiveAccount(restriction.accountActivationUrl)
            is SellerRestriction.OutsideEuropeanUnion -> OutsideEu
            is SellerRestriction.RestrictionB2cBlockedSell -> SellingBlocked(restriction.allegroCreateOfferPageUrl)
            is SellerRestriction.Fallback -> Fallback(restriction.title, restriction.description)
        }
    }
}
