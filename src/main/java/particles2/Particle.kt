/*
 * Mutable state of one particle. Appearance and motion parameters come from the constructor, and
 * the per-frame fields start at rest, with no spin, visible and fully opaque.
 */
package particles2

import cc.Shape2
import cc.Vector

class Particle(
    val location: Vector,
    val color: Int,
    val width: Float,
    val height: Float,
    val shape: Shape2,
    var timeToLive: Long,
    val wobbles: Boolean,
    val force: Vector,
    val spreadX: Float,
    val spreadY: Float,
    val speedMin: Float,
    val speedMax: Float
) {
    var angle: Float = 0F
    val velocity: Vector = Vector(0F, 0F)
    var startWidth: Float = width
    val maxVelocity: Float = 60F
    val gravity: Vector = Vector(0F, 0.02F)
    /**
     * 255 is the maximum of an 8-bit alpha channel.
     */
    var alpha: Int = 255
    var spin: Float = 0F
    var frameCount: Int = 0
    var visible: Boolean = true
}
