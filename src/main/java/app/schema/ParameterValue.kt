/*
 * Holds a parameter value as selections, text or a text range; each field defaults to Absent, so
 * callers set only the ones that apply.
 */
package app.schema

import com.apollographql.apollo3.api.Optional


data class ParameterValue (
  val selections: Optional<kotlin.collections.List<kotlin.String>?> = Optional.Absent,
  val text: Optional<kotlin.String?> = Optional.Absent,
  val textRangeEnd: Optional<kotlin.String?> = Optional.Absent,
  val textRangeStart: Optional<kotlin.String?> = Optional.Absent)
