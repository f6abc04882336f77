/*
 * Turns the draft stream from the resolved form component into a stream of price summaries. Drafts
 * with no effective offer type are dropped, and edits that leave every cost-relevant field
 * unchanged are ignored. Bursts of edits are debounced, then each remaining draft is mapped to an
 * offer request and priced by the repository.
 */
package draft.dialog

import app.core.flow.SingleUseCase
import app.draft.LocallyFormRepositoryImpl
import app.listing.PriceSummaryResponse
import app.offer2.OfferMapper
import form.FormComponentHost
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft

class PriceSummaryFetchUseCase(
      private val repository: LocallyFormRepositoryImpl,
      private val formComponentHolder: FormComponentHost
) : SingleUseCase<Unit, PriceSummaryResponse>() {

  override fun execute(parameters: Unit): Flow<PriceSummaryResponse> {
    // The component is resolved once per execute call, and its draft flow drives every later step.
    val flow = formComponentHolder.resolveComponent().observeDraft()

    // Only the latest draft after 500 ms without a new emission reaches the mapping, so a burst of
    // rapid edits leads to a single fetch.
    return flow
          .filter { it.offerType.effectiveOfferType != null }
          // refetch only when a cost-relevant field of the draft changes
          .distinctUntilChanged { old, new ->
            CostsDistinctData(
                  old.category.id,
                  old.price,
                  old.quantity,
                  old.promotion,
                  old.publicationPackage,
                  old.deliveryOptions,
                  old.offerType
            ) == CostsDistinctData(
                  new.category.id,
                  new.price,
                  new.quantity,
                  new.promotion,
                  new.publicationPackage,
                  new.deliveryOptions,
                  new.offerType
            )
          }.debounce(500)
          .map { draft -> OfferMapper.toOfferRequest(draft) }
          .map { offer ->
            if (offer.offerType.isBlank()) {
              // A blank offer type skips the repository call and yields a summary whose fields are
              // null or empty.
              PriceSummaryResponse(PriceSummaryResponse.PriceSummary(null, null, null, emptyList()))
            } else {
              repository.fetchPriceSummary(offer)
            }
          }
  }

  /**
   * Holds the cost-relevant draft fields; data-class equality makes two drafts compare equal when
   * only other fields differ.
   */
  private data class CostsDistinctData(
        val categoryId: String?,
        val price: Draft.Price,
        val quantity: Draft.Quantity,
        val promotion: Draft.Promotion,
        val publicationPackage: Draft.PublicationPackage,
        val deliveryOptions: Draft.DeliveryOptions,
        val offerType: Draft.OfferType
  )
}
