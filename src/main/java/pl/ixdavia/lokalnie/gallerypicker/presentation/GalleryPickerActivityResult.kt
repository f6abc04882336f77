/*
 * Parcelable results the picker sends back: PhotosPicked carries the selected image URIs, and the
 * two DispatchRequest objects carry no data. @Keep stops code shrinking from removing or renaming
 * these classes.
 */
package pl.ixdavia.lokalnie.gallerypicker.presentation

import android.net.Uri
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
sealed class GalleryPickerActivityResult : Parcelable {

    @Keep
    @Parcelize
    data class PhotosPicked(val photoUris: ArrayList<Uri>) : GalleryPickerActivityResult()

    @Keep
    sealed class DispatchRequest : GalleryPickerActivityResult() {
        @Keep
        @Parcelize
        object DispatchCameraRequest : DispatchRequest()

        @Keep
        @Parcelize
        object DispatchSystemGalleryRequest : DispatchRequest()
    }
}
