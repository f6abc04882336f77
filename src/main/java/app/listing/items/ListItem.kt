/*
 * Defines the closed set of rows a listing adapter holds: a spacer, a titled header, a loading
 * row, an offer and an advert. Header, offer and advert rows derive equality and hash codes from
 * their fields, so two separately built rows with equal content compare equal. The spacer and
 * loading rows are single objects.
 */
package app.listing.items

import app.list.ListItem as AdapterItem
import androidx.annotation.StringRes
import listing.data.ListingAdvertData
import listing.data.ListingItemData
import pl.ixdavia.android.lokalnie.core.contenterestriction.domain.model.WelviTixAcceptance

sealed class ListItem : AdapterItem {
    object SpacerItem : ListItem()

    /**
     * Equality and hashCode use only titleResId, so HEADER_SMALL equals any other HeaderItem built
     * with the same resource id.
     */
    class HeaderItem(@StringRes val titleResId: Int) : ListItem() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HeaderItem) return false
            return titleResId == other.titleResId
        }

        override fun hashCode(): Int = titleResId.hashCode()

        override fun toString(): String = "Header(titleResID=$titleResId)"

        companion object {
            @JvmField
            val HEADER_SMALL = HeaderItem(2131952071)

            @JvmField
            val HEADER_LARGE = HeaderItem(2131952072)
        }
    }

    object LoadingItem : ListItem()

    class OfferItem(
        val offerId: String,
        val data: ListingItemData,
        val welviTixAcceptance: WelviTixAcceptance?,
    ) : ListItem() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OfferItem) return false

            // All three fields must match, and a null welviTixAcceptance equals only another null.
            if (offerId != other.offerId) return false
            if (data != other.data) return false
            if (welviTixAcceptance != other.welviTixAcceptance) return false

            return true
        }

        override fun hashCode(): Int {
            var result = offerId.hashCode()
            result = 31 * result + data.hashCode()
            // A null acceptance adds 0. An item with null and one whose acceptance hashes to 0
            // therefore share a hash but remain unequal.
            result = 31 * result + (welviTixAcceptance?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Offer(id=$offerId, data=$data, contentRestrictedAcceptance=$welviTixAcceptance)"
        }
    }

    class AdvertItem(
        val advertId: String,
        val data: ListingAdvertData
    ) : ListItem() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdvertItem) return false

            if (advertId != other.advertId) return false
            if (data != other.data) return false

            return true
        }

        /**
         * Uses the same 31-multiplier scheme as OfferItem over exactly the fields that equals
         * compares.
         */
        override fun hashCode(): Int {
            var result = advertId.hashCode()
            result = 31 * result + data.hashCode()
            return result
        }

        override fun toString(): String {
            return "Advert(id=$advertId, data=$data)"
        }
    }
}
