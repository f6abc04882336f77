/*
 * Immutable snapshot of one particle: position, size, color, rotation, horizontal scale, shape and
 * alpha.
 */
package particles

import particlemodels.Shape2

data class Particle(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
    val color: Int,
    val rotation: Float,
    val scaleX: Float,
    val shape: Shape2,
    val alpha: Int
)
