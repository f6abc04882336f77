/*
 * Validates the current form draft and writes the resulting errors back into it. submit loads the
 * draft from the component host, builds validation data from its fields and sends it through the
 * validator. It then copies promotion and package errors into the draft, saves it and returns the
 * converted result. execute lets the codec base run submit with no input.
 */
package syvoza.usecase

import app.core.flow.AbstractSerialCodec
import app.draft.ValidationRepositoryImpl
import advertisement.options.SyvoZaValidationData
import form.FormComponentHost
import form.draft.DraftRepository
import form.draft.DraftValidator
import form.draft.ValidationResult
import form.draft.toValidationResult
import app.form.FormError
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft

class DraftSubmitter(
    private val draftRepository: DraftRepository,
    private val formComponentHolder: FormComponentHost,
    sender: ValidationRepositoryImpl
) : AbstractSerialCodec<Unit, ValidationResult?>() {

    /**
     * The ValidationRepositoryImpl passed to the constructor is kept only through its
     * DraftValidator type.
     */
    private val sender: DraftValidator = sender

    override suspend fun execute(input: Unit): ValidationResult? = submit()

    suspend fun submit(): ValidationResult? {
        val draft: Draft = formComponentHolder.resolveComponent().loadDraft()
        // A missing effective offer type is sent as an empty string, not as null.
        val errorData = SyvoZaValidationData(
            categoryId = draft.category.id,
            offerId = draft.formAction.offerId,
            offerType = draft.offerType.effectiveOfferType ?: "",
            promotionId = draft.promotion.effectiveId,
            publicationPackageId = draft.publicationPackage.id,
            publicationPackageUpgrades = draft.publicationPackage.upgrades
        )
        val errors = sender.validateSyvoZa(errorData)
        // Attach the first matching error of each kind to its section before saving.
        val updatedDraft = draft.copy(
            promotion = draft.promotion.copy(errorMessage = errors.find { it is FormError.Promotion }?.describe()),
            publicationPackage = draft.publicationPackage.copy(
                errorMessage = errors.find { it is FormError.PublicationPackage }?.describe()
            )
        )
        draftRepository.save(updatedDraft)
        // The draft is saved before the result is returned, so the stored draft holds the errors
        // whatever the caller does with the result.
        return errors.toValidationResult()
    }
}
