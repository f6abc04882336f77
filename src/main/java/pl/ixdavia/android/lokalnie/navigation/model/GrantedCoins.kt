/*
 * Parcelable record of a coin grant; the next-available count may be null, while the collect URL
 * is required.
 */
package pl.ixdavia.android.lokalnie.navigation.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GrantedCoins(
    val grantedCoins: Int,
    val nextCoinsAvailable: Int?,
    val collectCoinsUrl: String,
) : Parcelable
