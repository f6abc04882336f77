/*
 * Parcelable result that pairs the chosen pickup point id with a delivery option id.
 */
package pl.ixdavia.android.lokalnie.navigation.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PickupPointMapResult(
    val pickupPointId: String,
    val deliveryOptionId: String,
) : Parcelable
