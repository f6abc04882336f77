/*
 * List items for the offers screen: reload and empty placeholders, and an offer entry whose nested
 * detail items wrap two kinds of OfferDetail.
 */
package alloffers.toolbar

import app.list.ListItem
import app.stats.OfferDetail

sealed class OfferViewAction : ListItem {
    object ReloadAction : OfferViewAction()
    object EmptyAction : OfferViewAction()

    /**
     * The nested name Offer shadows app.stats.Offer, so the property type must be fully qualified.
     */
    data class Offer(val myOffer: app.stats.Offer) : OfferViewAction() {

        sealed class OfferDetailItem : ListItem {
            data class NameAndValueItem(val nameAndValue: OfferDetail.NameAndValue) : OfferDetailItem()
            data class TextAndOptionalImageItem(val textAndOptionalImage: OfferDetail.TextAndOptionalImage) :
                OfferDetailItem()
        }
    }
}
