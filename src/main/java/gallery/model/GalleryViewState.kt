/*
 * Gallery state: photo strings plus an optional index, null by default, for download.
 */
package gallery.model

data class GalleryViewState(
    val photos: List<String> = emptyList(),
    val photoIndexForDownload: Int? = null,
)
