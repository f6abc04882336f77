/*
 * Emits a Response for a draft by building its summary through the use case and pairing it with
 * the fetched form data and the draft's filled flag.
 */
package draft.dialog

import app.form.FormDataResponse
import kotlinx.coroutines.flow.FlowCollector
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft

private suspend fun FlowCollector<FetchResult>.emitSummary(
      fetchedData: FormDataResponse,
      useCase: FormDataSummaryFetchUseCase,
      draft: Draft
) {
  val fetchedSummary = useCase.buildSummary(draft)
  val isDraftFilled = draft.isFilled
  emit(FetchResult.Response(fetchedData, fetchedSummary, isDraftFilled))
}
