/*
 * Serializable crop settings with defaults of rectangle shape, a default aspect ratio and zoom
 * off.
 */
package app.photos

import pl.ixdavia.android.lokalnie.core.photos.model.Shape
import java.io.Serializable

data class CropOptions(
    val shape: Shape = Shape.RECTANGLE,
    val aspectRatio: AspectRatio = AspectRatio(),
    val zoom: Boolean = false,
) : Serializable
