/*
 * Fetch outcome: Idle, Empty, or a Response carrying form data, its summary and the draft's filled
 * flag.
 */
package draft.dialog

import app.form.FormDataResponse
import app.listing.FormSummary

sealed class FetchResult {

  object Idle: FetchResult()
  object Empty: FetchResult()

  data class Response(
    val dataResponse: FormDataResponse,
    val summaryResponse: FormSummary,
    val draftFilled: Boolean
  ): FetchResult()
}
