/*
 * Serializable image settings that default to resolution 1280, quality 85, path results, and
 * cropping off with default crop options.
 */
package app.photos

import pl.ixdavia.android.lokalnie.core.photos.model.ResultType
import java.io.Serializable

data class ImageOptions(
    val resolution: Int = 1280,
    val quality: Int = 85,
    val resultType: ResultType = ResultType.PATH,
    val cropEnabled: Boolean = false,
    val cropOptions: CropOptions = CropOptions(),
) : Serializable
