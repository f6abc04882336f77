/*
 * Internal pairing of an image picker result with photo settings.
 */
package app.photos

import app.photo.ImagePicker

internal data class PhotoResolutionWithResult(
    val result: ImagePicker.Result,
    val photoSettings: PhotoSettings,
)
