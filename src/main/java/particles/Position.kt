/*
 * Models a position as absolute float coordinates, relative double coordinates, or a Between range
 * whose two ends are themselves positions.
 */
package particles

sealed class Position {

    data class Absolute(val x: Float, val y: Float) : Position()

    data class Relative(val x: Double, val y: Double) : Position()

    data class Between(val min: Position, val max: Position) : Position() {
        override fun toString(): String = "between(min=$min, max=$max)"
    }
}
