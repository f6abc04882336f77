/*
 * Lists the kinds of seller restriction as a sealed hierarchy; each case carries only the URLs it
 * needs, while Fallback holds free title and description text for cases without a dedicated type.
 */
package app.listing

sealed class SellerRestriction {

    data class AllegroAgreement(
        val contactForBuyersUrl: String,
        val contactForSellersUrl: String,
    ) : SellerRestriction()

    data class OutsideEuropeanUnion(
        val possibilityOfSellingInfoUrl: String,
    ) : SellerRestriction()

    data class InactiveAccount(
        val accountActivationUrl: String,
        val accountActivationInfoUrl: String,
    ) : SellerRestriction()

    data class SellingBlocked(
        val payOffArrearsUrl: String,
        val payOffArrearsInfoUrl: String,
        val limitationOfAccountFunctionalityInfoUrl: String,
    ) : SellerRestriction()

    data class RestrictionB2cBlockedSell(
        val allegroCreateOfferPageUrl: String,
    ) : SellerRestriction()

    /**
     * Action does not extend SellerRestriction; it appears only as Fallback's optional link.
     */
    data class Action(
        val title: String,
        val url: String,
    )

    /**
     * action is nullable, so a Fallback may carry no link at all.
     */
    data class Fallback(
        val title: String,
        val description: String,
        val action: Action?,
    ) : SellerRestriction()
}
