/*
 * Syncs the current draft with the server's conditions-of-sale data. It fetches that data for the
 * draft's offer slug, then merges the visited step, a default quantity, the price suggestion,
 * contact fallbacks and delivery options into the draft and saves it. Next it marks which of the
 * server's offer types the draft's category supports. The result pairs this adjusted server data
 * with the saved draft's fields. The draft is saved before the offer-type adjustment, which
 * changes only the returned server data and never the stored draft.
 */
package app.form.state

import app.conditions.DraraRixFromDraft
import app.conditions.DraraRixResponse
import app.conditions.DraraRixSyncData
import app.core.flow.AbstractSerialCodec
import app.draft.LocallyFormRepositoryImpl
import app.offer2.OfferMapper
import form.FormComponentHost
import form.draft.DraftRepository
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType

class FormStateUpdater(
	private val formFetcher: LocallyFormRepositoryImpl,
	private val draftRepository: DraftRepository,
	private val formComponentHolder: FormComponentHost,
	private val updater: DraftConditionsUpdater
) : AbstractSerialCodec<Unit, DraraRixSyncData>() {

	override suspend fun execute(noCallIn: Unit): DraraRixSyncData {
		val draft: Draft = formComponentHolder.resolveComponent().loadDraft()
		val draraRix: DraraRixResponse =
			formFetcher.fetchDraraRix(
				draft.offerSlug,
				OfferMapper.toOfferRequest(draft)
			)

		val updatedVisitedSteps: Draft.VisitedSteps =
			draft.visitedSteps.copy(
				steps = draft.visitedSteps.steps + FormStepType.CONDITIONS_OF_SALE
			)

		// A quantity whose availableQuantity is null is replaced whole by the default, so none of
		// its other fields are kept.
		val updatedQuantity: Draft.Quantity =
			if (draft.quantity.availableQuantity != null) draft.quantity
		else Draft.Quantity.defaultQuantity

		// Without a server suggestion, the price suggestion is reset to all nulls instead of
		// keeping the draft's old one.
		val updatedPriceSuggestion: Draft.PriceSuggestion =
			draraRix.priceSuggestion?.let {
				draft.priceSuggestion.copy(
					suggestedPriceCents = it.priceSuggestion,
					similarOfferIds = it.similarOffers.map { offer -> offer.allegroId }
				)
			} ?: Draft.PriceSuggestion(null, null, null, null)

		val previousContact = draraRix.contactInfo
		// Values already in the draft win, and the server's contact info only fills nulls. For
		// example, a null showType in the draft next to a server showType set to some value gives
		// the server's value.
		val updatedContact =
			draft.contact.copy(
				phoneNumber =
					draft.contact.phoneNumber.copy(
						previousPhoneNumber =
							draft.contact.phoneNumber.previousPhoneNumber ?: previousContact?.phoneNumber?.phoneNumber,
						showType =
							draft.contact.phoneNumber.showType ?: previousContact?.phoneNumber?.showType
					),
				email =
					draft.contact.email.copy(
						previousUserEmail =
							draft.contact.email.previousUserEmail ?: previousContact?.email?.email,
						showType =
							draft.contact.email.showType ?: previousContact?.email?.showType
					)
			)

		val updatedDeliveryOptions: Draft.DeliveryOptions =
			updater(DraftConditionsUpdater.UpdateParams(draraRix, draft))

		val updatedDraft =
			draft.copy(
				visitedSteps = updatedVisitedSteps,
				priceSuggestion = updatedPriceSuggestion,
				quantity = updatedQuantity,
				deliveryOptions = updatedDeliveryOptions,
				contact = updatedContact
			)
		draftRepository.saveDraft(updatedDraft)

		val category = draft.category
		// When the draft already has a selected offer type, each server entry only gets its
		// supported flag from the category list, and the selection is left as the server sent it.
		val updatedDraraRix =
			if (draft.offerType.selectedOfferType != null) {
				val enhancedOfferTypes =
					draraRix.offerTypes.map {
						it.copy(supported = category.supportedFormsOfSale.contains(it.id))
					}
				draraRix.copy(offerTypes = enhancedOfferTypes)
			} else {
				val selectedOfferTypeIds = category.supportedFormsOfSale
				if (selectedOfferTypeIds.isNotEmpty()) {
					// A selected offer type the category doesn't support is dropped,
					// and the category's first offer type gets selected instead.
					var hasAdjustedSelection = false
					val enhancedOfferTypes =
						draraRix.offerTypes.map {
							if (selectedOfferTypeIds.contains(it.id) || !it.selected) {
								it.copy(supported = selectedOfferTypeIds.contains(it.id))
							} else {
								hasAdjustedSelection = true
								it.copy(selected = false, supported = false)
							}
						}
					val resolvedOfferTypes =
						if (hasAdjustedSelection) {
							enhancedOfferTypes.map {
								// Example: supported ids [B, C] and the server has A selected, so
								// A is deselected and then B becomes the only selected entry. If
								// the first id matches no entry, none ends up selected.
								it.copy(selected = it.id == selectedOfferTypeIds.first())
							}
						} else {
							enhancedOfferTypes
						}
					draraRix.copy(offerTypes = resolvedOfferTypes)
				} else {
					// An empty supported list returns the server data unchanged.
					draraRix
				}
			}

		return DraraRixSyncData(
			fromServer = updatedDraraRix,
			fromDraft = DraraRixFromDraft(
				updatedDraft.formAction,
				updatedDraft.offerType,
				updatedDraft.price,
				updatedDraft.quantity,
				updatedDraft.deliveryOptions,
				updatedDraft.location,
				updatedDraft.promotion,
				updatedDraft.contact
			)
		)
	}
}
