/*
 * Parcelable screen argument holding photo strings and the index of the one to show first.
 */
package pl.ixdavia.android.lokalnie.navigation.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GalleryNavigationArg(
    val photos: List<String>,
    val startingPhotoIndex: Int,
) : Parcelable
