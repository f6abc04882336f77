/*
 * Configures a particle burst. Sizes, shapes, a position range, rotation settings and the emitter
 * config come from the caller, while angle, spread, speeds, damping, colors, lifetime, fade-out
 * and delay are fixed values. Equality, hashing and toString are written by hand over all fourteen
 * properties.
 */
package particles

import particlemodels.ParticleSize
import particlemodels.Shape2
import particles2.EmitterConfig

class Party(
    val size: List<ParticleSize>,
    val shapes: List<Shape2>,
    position: Position.Between,
    val rotation: Rotation,
    val emitter: EmitterConfig
) {
    /**
     * These values are fixed for every instance, so only constructor-supplied values can make two
     * parties unequal.
     */
    val angle = 90

    val spread = 1

    val speed = 1.0f

    val maxSpeed = 0f

    val damping = 0.95f

    val colors: List<Int> = listOf(
        0xFCE18A,
        0xFF726D,
        0xF4306D,
        0xB48DEF
    )

    val timeToLive: Long = 1500

    val fadeOutEnabled: Boolean = true

    /**
     * Typed as the general Position, although the constructor only accepts Between.
     */
    val position: Position = position

    val delay: Int = 0

    /**
     * Floats are compared with compareTo, so NaN equals NaN and 0.0f differs from -0.0f, which
     * matches Float.hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Party) return false
        return angle == other.angle &&
            spread == other.spread &&
            speed.compareTo(other.speed) == 0 &&
            maxSpeed.compareTo(other.maxSpeed) == 0 &&
            damping.compareTo(other.damping) == 0 &&
            size == other.size &&
            colors == other.colors &&
            shapes == other.shapes &&
            timeToLive == other.timeToLive &&
            fadeOutEnabled == other.fadeOutEnabled &&
            position == other.position &&
            delay == other.delay &&
            rotation == other.rotation &&
            emitter == other.emitter
    }

    /**
     * Folds each field with factor 31 in the same order as equals; any field added to equals must
     * also be added here.
     */
    override fun hashCode(): Int {
        var result = angle.hashCode()
        result = result * 31 + spread.hashCode()
        result = result * 31 + speed.hashCode()
        result = result * 31 + maxSpeed.hashCode()
        result = result * 31 + damping.hashCode()
        result = result * 31 + size.hashCode()
        result = result * 31 + colors.hashCode()
        result = result * 31 + shapes.hashCode()
        result = result * 31 + timeToLive.hashCode()
        result = result * 31 + (if (fadeOutEnabled) 1 else 0)
        result = result * 31 + position.hashCode()
        result = result * 31 + delay.hashCode()
        result = result * 31 + rotation.hashCode()
        result = result * 31 + emitter.hashCode()
        return result
    }

    override fun toString(): String =
        "Party(angle=$angle, spread=$spread, speed=$speed, maxSpeed=$maxSpeed, damping=$damping, size=$size, " +
            "colors=$colors, shapes=$shapes, timeToLive=$timeToLive, fadeOutEnabled=$fadeOutEnabled, " +
            "position=$position, delay=$delay, rotation=$rotation, emitter=$emitter)"
}
