/*
 * Holds one tracked event: context map, properties, creation time in milliseconds, optional login
 * id.
 */
package app.tracking.model

internal data class Event(
  val trackingContext: Map<String, Any?>,
  val properties: Properties,
  val createdAtMillis: Long,
  val userLoginId: String?,
)
