/*
 * Builds a fresh view state from a sync result: it reports the response to the form tracker, then
 * reads the server data and draft out of it and picks the promotions of the matching offer type.
 * When getOrNull yields nothing, every derived field falls back to null, false or empty, while
 * progress and the no-promotion flag are carried over from the previous state.
 */
package syvoza

import advertisement.SyvoZaViewState
import advertisement.options.SyvoZaSyncData
import app.core.error.AppError
import app.core.result.Result
import app.descriptions.DescriptionsMetadata
import app.form.FormError
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft

/**
 * Reports the sync response and builds a new view state from the server data and the draft.
 *
 * @param viewModel view model whose error reporter receives the response
 */
class SyncResponseReducer(private val viewModel: SyvoZaViewModel) :
	(SyvoZaViewState, Result<AppError, SyvoZaSyncData>) ->
	SyvoZaViewState {

	override fun invoke(state: SyvoZaViewState,
	                    response: Result<AppError, SyvoZaSyncData>
	): SyvoZaViewState {

		viewModel.formTracker.updateState(false, response.errorOrNull())

		val output = response.getOrNull()
		val server = output?.fromServer
		val draft = output?.fromDraft
		val promotion = draft?.promotion
		val publicationPackage = draft?.publicationPackage
		val selectedPromotionId = promotion?.effectiveId
		val alreadyBoughtPromotionId = promotion?.alreadyBoughtId
		val selectedPublicationPackageId = publicationPackage?.id
		val selectedPublicationPackageUpgrades = publicationPackage?.upgrades ?: emptyList()
		val publicationPackageFieldSubtitle = server?.categoryId
		val offerTypeId = draft?.offerType?.effectiveOfferType
		// The offer type is matched by id against the draft's effective offer type; with no match,
		// promotions stay hidden and the promotion list is empty.
		val offerType = server?.offerTypePromotions?.firstOrNull { it.id == offerTypeId }
		val promotionsVisible = offerType?.let { !it.hidden } ?: false
		val promotions = offerType?.promotions ?: emptyList()
		val promotionsDescriptionTermsMetadata = offerType?.promotionsDescriptionsTermsMetadata
			?.terms
			?.map { DescriptionsMetadata(it.isBold, it.link, it.text, it.size, it.color) }
		// Package visibility comes from the server data alone, not from the draft.
		val publicationPackagesVisible = server?.publicationPackagesData?.publicationPackagesVisible ?: false
		val publicationPackagesData = server?.publicationPackagesData
		val isOfferEdition = draft?.formAction is Draft.FormAction.Edit

		// Each draft section with an error message adds one FormError; sections without a message
		// add nothing, so a draft with no errors gives an empty set.
		val validationErrors = if (draft != null) setOfNotNull(
				draft.offerType.errorMessage?.let(FormError::Type2),
				draft.promotion.errorMessage?.let(FormError::Promotion),
				draft.publicationPackage.errorMessage?.let(FormError::PublicationPackage))
		else
			emptySet()

		// Arguments are positional, so their order must match the SyvoZaViewState constructor
		// parameters.
		return SyvoZaViewState(
			state.isProgress,
			response.errorOrNull(),
			selectedPromotionId,
			alreadyBoughtPromotionId,
			promotionsVisible,
			publicationPackagesVisible,
			publicationPackageFieldSubtitle,
			isOfferEdition,
			state.isNoPromotionSelected,
			selectedPublicationPackageId,
			selectedPublicationPackageUpgrades,
			promotions,
			promotionsDescriptionTermsMetadata,
			publicationPackagesData,
			validationErrors)
	}
}
