/*
 * Builds PhotoSettings from only the server part of synced photo data, taking photo resolution and
 * quality. Draft data is ignored.
 */
package app.photos.sheet

import app.photos.PhotoSettings
import photos.PhotosSyncData

object PhotoCropMapper : (PhotosSyncData) -> PhotoSettings {

    override fun invoke(data: PhotosSyncData): PhotoSettings {
        return data.fromServer.run {
            PhotoSettings(resolution = photoResolution, quality = photoQuality)
        }
    }
}
