package app.photos

/**
 * How a taken or picked photo is prepared for upload: the longer side is scaled down to resolution
 * pixels and the JPEG is written at quality (0-100). The photo step's metadata (PhotoCropMapper) and the
 * chat's remote config supply the values.
 */
data class PhotoSettings(
    val resolution: Int,
    val quality: Int,
)
