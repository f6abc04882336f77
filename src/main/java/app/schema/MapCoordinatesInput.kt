/*
 * Describes a map area bounded by the points nwPoint and sePoint.
 */
package app.schema

data class MapCoordinatesInput (
  val nwPoint: PointInput,
  val sePoint: PointInput)
