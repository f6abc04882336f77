/*
 * Parcelable input for a pickup point map: the selected option id, the options list, a title, and
 * a starting position that may be null.
 */
package pl.ixdavia.android.lokalnie.navigation.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

import mapcomponent.LatLng2

@Keep
@Parcelize
data class PickupPointMapArguments(
    val selectedDeliveryOptionId: String,
    val deliveryOptions: List<DeliveryOption>,
    val initialPointLatLng: LatLng2?,
    val selectPickupPointTitle: String,
) : Parcelable
