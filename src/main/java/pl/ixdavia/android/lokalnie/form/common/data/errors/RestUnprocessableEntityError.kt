/*
 * Holds one optional user message, defaulting to null; @Keep stops shrinking from removing it.
 */
package pl.ixdavia.android.lokalnie.form.common.data.errors

import androidx.annotation.Keep

@Keep
internal data class RestUnprocessableEntityError(
  val userMessage: String? = null
)
