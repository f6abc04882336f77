package app.photos

import java.io.Serializable

/** The crop frame's aspect ratio, width to height; 0 to 0 leaves the frame free. */
data class AspectRatio(
    val x: Int = 0,
    val y: Int = 0,
) : Serializable
