/*
 * Validates the current draft against the server's rules and writes per-field error messages back
 * into it. The draft's fields are packed into DraraRixValidationData and sent to the validator.
 * Each FormError type that comes back is then mapped onto its own field. The draft is saved with
 * those messages before the violations are turned into the result.
 */
package app.form.state

import app.conditions.DraraRixValidationData
import app.core.error.FormatterBase
import app.core.flow.AbstractSerialCodec
import app.form.FormError
import form.FormComponentHost
import form.draft.DraftRepository
import form.draft.ValidationResult
import form.draft.toValidationResult
import app.draft.ValidationRepositoryImpl

class ValidationRunner(
	private val draftRepository: DraftRepository,
	private val formComponentHolder: FormComponentHost,
	private val validator: ValidationRepositoryImpl
) : AbstractSerialCodec<Unit, ValidationResult>() {

	override suspend fun execute(params: Unit): ValidationResult {
		val draft = formComponentHolder.resolveComponent().loadDraft()

		// The quantity sent is available plus sold, so 3 available and 2 sold gives 5. A null sold
		// count counts as 0, and a null available count sends 1. Only selected delivery options
		// are sent, as an id-to-current-price map in which a repeated id keeps the last price.
		val draraRixData =
			DraraRixValidationData(
				offerId = draft.formAction.offerId,
				categoryId = draft.category.id,
				price = draft.price.price,
				quantity =
					draft.quantity.availableQuantity?.plus(draft.quantity.soldQuantity ?: 0)
						?: 1,
				deliveryOptions =
					draft.deliveryOptions.modifiedDeliveryOptions.filter { it.selected }
						.map { it.deliveryOptionId to it.currentPrice }
						.toMap(),
				locationId = draft.location.id,
				offerType = draft.offerType.effectiveOfferType ?: "",
				phoneNumber = draft.contact.phoneNumber.displayedPhoneNumber,
				email = draft.contact.email.displayedEmail
			)

		val violations = validator.validateDraraRix(draraRixData)

		// Each field takes only the first violation of its type. When there is none, the message
		// becomes null, which clears any earlier error.
		val currentOfferTypeField =
			draft.offerType.copy(
				errorMessage = violations.firstOrNull { it is FormError.Type }?.describe()
			)

		val currentPriceField =
			draft.price.copy(
				errorMessage = violations.firstOrNull { it is FormError.Price }?.describe()
			)

		val currentQuantityField =
			draft.quantity.copy(
				errorMessage = violations.firstOrNull { it is FormError.Quantity }?.describe()
			)

		val currentPostCodeField =
			draft.location.copy(
				errorMessage = violations.firstOrNull { it is FormError.Location }?.describe()
			)

		// Delivery options also keep the errors list of the first DeliveryMethods violation, or an
		// empty list if there is none.
		val currentEuAndDeliveryOptionsField =
			draft.deliveryOptions.copy(
				errorMessage =
					violations.firstOrNull { it is FormError.DeliveryMethods }?.describe(),
				validationErrors =
					violations.filterIsInstance<FormError.DeliveryMethods>().firstOrNull()?.errors.orEmpty()
			)

		val contactField =
			draft.contact.copy(
				phoneNumber =
					draft.contact.phoneNumber.copy(
						errorMessage = violations.firstOrNull { it is FormError.PhoneNumber }?.describe()
					),
				email =
					draft.contact.email.copy(
						errorMessage = violations.firstOrNull { it is FormError.Email }?.describe()
					)
			)

		val updatedDraft =
			draft.copy(
				offerType = currentOfferTypeField,
				price = currentPriceField,
				quantity = currentQuantityField,
				deliveryOptions = currentEuAndDeliveryOptionsField,
				location = currentPostCodeField,
				contact = contactField
			)
		draftRepository.saveDraft(updatedDraft)

		return violations.toValidationResult()
	}
}
