/*
 * Holds one delivery method's current price, selection state, price limits, error texts,
 * description metadata and optional parcel dimensions and distance, and can be passed between
 * Android components as a Parcelable.
 */
package app.delivery

import android.os.Parcelable
import app.conditions.DraraRixResponse.ParcelDimensions
import app.descriptions.DescriptionsMetadata
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * Parcelize generates the parcel writing and reading for every constructor property, so each
 * property type, ParcelDimensions and DescriptionsMetadata included, must itself be supported by
 * Parcelize.
 */
@Parcelize
data class DeliveryMethodItem(
    val id: String,
    val supportedOfferTypes: Set<String>,
    val title: String,
    val currentPrice: BigDecimal,
    val canBeChanged: Boolean,
    val selected: Boolean,
    val maxPriceExceededErrorMessage: String,
    val maxPrice: BigDecimal,
    val errorMessage: String?,
    val description: List<DescriptionsMetadata>,
    val isSmartSupported: Boolean,
    val isSmartAllowed: Boolean,
    val smartDeliveryPrice: BigDecimal,
    val parcelDimensions: ParcelDimensions?,
    val distanceInMeters: Int?
) : Parcelable
