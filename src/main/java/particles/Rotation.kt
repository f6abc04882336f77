/*
 * Holds rotation settings for particles. The 2D and 3D multipliers are configurable, while
 * enabled, speed and variance are fixed; equality, hashing and toString cover all five.
 */
package particles

class Rotation(
    val multiplier2D: Float = 8f,
    val multiplier3D: Float = 1.5f
) {
    val enabled = true
    val speed = 1.0f
    val variance = 0.5f

    /**
     * compareTo keeps float equality consistent with hashCode; for example, NaN multipliers
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Rotation) return false
        return enabled == other.enabled &&
            speed.compareTo(other.speed) == 0 &&
            variance.compareTo(other.variance) == 0 &&
            multiplier2D.compareTo(other.multiplier2D) == 0 &&
            multiplier3D.compareTo(other.multiplier3D) == 0
    }

    /**
     * Only multiplier2D and multiplier3D can differ between instances, so they alone change the
     * hash.
     */
    override fun hashCode(): Int {
        var result = if (enabled) 1 else 0
        result = result * 31 + speed.hashCode()
        result = result * 31 + variance.hashCode()
        result = result * 31 + multiplier2D.hashCode()
        result = result * 31 + multiplier3D.hashCode()
        return result
    }

    override fun toString(): String =
        "Rotation(enabled=$enabled, speed=$speed, variance=$variance, " +
            "multiplier2D=$multiplier2D, multiplier3D=$multiplier3D)"
}
