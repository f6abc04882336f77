/*
 * Models one response as immutable data classes. The top level holds offer types, an optional
 * price suggestion, location entries, delivery parcel groups and delivery options outside those
 * groups, plus a location field title, a B2C flag and optional contact info. Delivery options
 * appear both inside each parcel type and in the separate top-level list. ParcelDimensions is the
 * only type here that can be written to an Android Parcel.
 */
package app.conditions

import android.os.Parcel
import android.os.Parcelable
import app.listing.model.ContactInfo
import pl.ixdavia.android.lokalnie.form.common.domain.model.DescriptionsMetadataData

data class DraraRixResponse(
 val offerTypesVisible: Boolean,
 val offerTypes: List<OfferType>,
 val priceSuggestion: PriceSuggestion?,
 val locationEntries: List<LocationEntry>,
 val deliveryParcelGroups: List<DeliveryParcelGroup>,
 val nonFacilitatedDeliveryOptions: List<DeliveryOption>,
 val locationFieldTitle: String,
 val isUserB2C: Boolean,
 val contactInfo: ContactInfo?){
 // Names the form's view state and delivery models give these types.
 typealias OfferType2 = OfferType
 typealias DeliveryOption2 = DeliveryOption

 companion object {

  /**
   * Keeps every other field from draraRix and replaces only the offer type list, the same
   * result as copy(offerTypes = offerTypes).
   */
  fun withOfferTypes(
   draraRix: DraraRixResponse, offerTypes: ArrayList<OfferType>
                     ): DraraRixResponse {
   // Arguments are positional, so they must follow the constructor's parameter order. The given
   // ArrayList is stored as it is, so later changes to it show through in the result.
   return DraraRixResponse(
    draraRix.offerTypesVisible,
    offerTypes,
    draraRix.priceSuggestion,
    draraRix.locationEntries,
    draraRix.deliveryParcelGroups,
    draraRix.nonFacilitatedDeliveryOptions,
    draraRix.locationFieldTitle,
    draraRix.isUserB2C,
    draraRix.contactInfo,
                                  )
  }
 }

 data class OfferType(
  val id: String,
  val title: String,
  val iconUrl: String?,
  val description: List<OfferTypeDescription>,
  val badge: Badge?,
  val selected: Boolean,
  val supported: Boolean,
  val priceMetadata: PriceMetadata,
  val quantityVisible: Boolean,
  val quantityMetadata: QuantityMetadata?,
  val negotiationsMetadata: NegotiationsMetadata?,
  val notSupportedDescription: OfferTypeDescription,

  
                    ) {
  
  /**
   * Bounds on the item count, with one error message for exceeding the maximum and one for falling
   * below the minimum. The hidden flag here and quantityVisible on the offer type are separate
   * values.
   */
  data class QuantityMetadata(
   val hidden: Boolean,
   val maxNumberOfItemsAllowed: Int,
   val minNumberOfItemsAllowed: Int,
   val quantityExceededErrorMessage: String,
   val quantityInsufficientErrorMessage: String,
   )

  
  /**
   * Sealed, so a when over a description can cover every case: plain text, text with an image URL
   * that may be null, or a name and value pair.
   */
  sealed class OfferTypeDescription {

   data class PlainText(val text: String) :
    OfferTypeDescription()

   data class TextAndOptionalImage(
    val text: String,
    val imageUrl: String?
   ) :
    OfferTypeDescription()

   data class NameAndValue(
    val name: String,
    val value: String
   ) :
    OfferTypeDescription()

  }

  /**
   * Limits are whole Int cents, so a maximum of 1999 means 19.99. The top possible value is
   * 2147483647 cents.
   */
  data class PriceMetadata(
   val title: String,
   val maxPriceCents: Int,
   val minPriceCents: Int,
   val maxPriceExceededErrorMessage: String,
   val minPriceInsufficientErrorMessage: String,
   )
  
  data class NegotiationsMetadata(
   val availabilityHint: String?,
   val maxQuantity: Int
   )
 }


 /**
  * Each parcel type in a group carries its own carrier and delivery option, so one group can hold
  * several of each.
  */
 data class DeliveryParcelGroup(
  val contentDescription: String,
  val id: String,
  val imageUrl: String,
  val parcelTypes: List<DeliveryParcelType>,
  val selectedByDefault: Boolean,
  val smallImageUrl: String,
  val title: String
  )

 data class DeliveryParcelType(
  val id: String,
  val carrierId: String,
  val carrierImageUrl: String,
  val deliveryOption: DeliveryOption,
  val parcelDimensions: ParcelDimensions
  )

 data class ParcelDimensions(
  val width: Int,
  val height: Int,
  val depth: Int,
  val maxWeight: Double,
  val minHeight: Int,
                            ) : Parcelable {
  /**
   * Fields are written in constructor order. createFromParcel must read them back in the same
   * order and with the same types, or values land in the wrong fields.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
   out.writeInt(width)
   out.writeInt(height)
   out.writeInt(depth)
   out.writeDouble(maxWeight)
   out.writeInt(minHeight)
  }

  /**
   * Zero means the parcel holds no file descriptors.
   */
  override fun describeContents(): Int {
   return 0
  }

  
  companion object {

   @JvmField
   val CREATOR: Parcelable.Creator<ParcelDimensions> =
    object : Parcelable.Creator<ParcelDimensions> {
     override fun createFromParcel(parcel: Parcel): ParcelDimensions {
      return ParcelDimensions(
       parcel.readInt(),
       parcel.readInt(),
       parcel.readInt(),
       parcel.readDouble(),
       parcel.readInt())
     }

     // Returns an array of nulls for the caller to fill.
     override fun newArray(size: Int): Array<ParcelDimensions?> {
      return arrayOfNulls(size)
     }
    }
  }
 }

 /**
  * supportedOfferTypes is a set, so duplicate strings collapse and lookups do not depend on order.
  */
 data class DeliveryOption(
  val id: String,
  val supportedOfferTypes: Set<String>,
  val title: String,
  val suggestedPriceCents: Int,
  val maxPriceCents: Int,
  val canBeChanged: Boolean,
  val maxPriceExceededErrorMessage: String,
  val descriptionsMetadata: List<DescriptionsMetadataData>,
  val isSmartSupported: Boolean,
  val isSmartAllowed: Boolean,
  val smartDeliveryPriceCents: Int
  )

 data class Badge(
  val text: String,
  val backgroundColor: Int
  )
}
