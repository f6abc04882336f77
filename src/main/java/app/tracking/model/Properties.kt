/*
 * Describes an event: a required category, with optional action, label, value and custom
 * parameters.
 */
package app.tracking.model

internal data class Properties(
  val category: String,
  val action: String?,
  val label: String?,
  val value: String?,
  val customParams: Map<*, *>?,
)
