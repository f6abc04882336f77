/*
 * Pairs a parameter id and its ParameterType with a ParameterValue.
 */
package app.schema

import pl.ixdavia.android.lokalnie.data.networking.model.type.ParameterType

data class ParameterSelection (
  val id: kotlin.String,
  val type: ParameterType,
  val value: ParameterValue)
