/*
 * Wraps a list of RestUnprocessableEntityError entries; the list itself cannot be null.
 */
package pl.ixdavia.android.lokalnie.form.common.data.errors

import androidx.annotation.Keep

@Keep
internal data class UnprocessableEntityErrors(
  val errors: List<RestUnprocessableEntityError>
)
