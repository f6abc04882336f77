/*
 * Holds an emitter's configuration, lifetime, origin and one random source. From these it turns
 * position and rotation specs into concrete values. A position becomes absolute coordinates sized
 * against a rect, and a rotation becomes a randomised speed.
 */
package particles2

import android.graphics.Rect
import math.FloatMath
import particles.Position
import particles.Rotation
import java.util.Random

class Emitter(val emitterConfig: EmitterConfig, val lifetime: Float) {
    var originX = 0F
    var originY = 0F
    val random = Random()

    fun resolvePosition(position: Position, rect: Rect): Position.Absolute {
        return when (position) {
            is Position.Absolute -> Position.Absolute(position.x, position.y)
            is Position.Relative -> {
                // Relative fractions scale by the rect's size; for example x 0.5 on a 200-wide
                // rect gives 100.
                Position.Absolute(
                        rect.width().toFloat() * position.x.toFloat(),
                        rect.height().toFloat() * position.y.toFloat()
                )
            }
            is Position.Between -> {
                // Both bounds are resolved recursively, so they may themselves be relative or
                // nested Between positions.
                val min = resolvePosition(position.min, rect)
                val max = resolvePosition(position.max, rect)

                // Picks a random point between the two resolved corners
                Position.Absolute(
                        FloatMath.interpolate(max.x, min.x, random.nextFloat(), min.x),
                        FloatMath.interpolate(max.y, min.y, random.nextFloat(), min.y)
                )
            }
        }
    }

    fun randomValue(rotation: Rotation): Float {
        // A disabled rotation returns 0 without drawing from the random source.
        if (!rotation.enabled)
            return 0F
        // The random factor lies in [-1, 1), so for speed 10 and variance 0.5 the result lies in
        // [5, 15).
        return rotation.variance * rotation.speed * (random.nextFloat() * 2 - 1) + rotation.speed
    }
}
