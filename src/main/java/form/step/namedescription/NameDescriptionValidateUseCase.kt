/*
 * Passes the draft's name, plain-text description and effective offer type (an empty string when
 * null) to the validator. The first name error and first description error are written onto the
 * draft, which is then saved. The same error list becomes the returned ValidationResult.
 */
package form.step.namedescription

import app.core.flow.AbstractSerialCodec
import app.draft.ValidationRepositoryImpl
import app.form.FormError
import form.FormComponentHost
import form.draft.DraftRepository
import form.draft.ValidationResult
import form.draft.toValidationResult
import form.namedescription.NameDescriptionValidationData

/** Validates name/description and stores the resulting errors in the draft. */
class NameDescriptionValidateUseCase(
    private val draftRepository: DraftRepository,
    private val formComponentHolder: FormComponentHost,
    private val validator: ValidationRepositoryImpl,
) : AbstractSerialCodec<Unit, ValidationResult>() {
    override suspend fun execute(params: Unit): ValidationResult = validateDraft()

    /**
     * run makes the block's last expression, the converted errors, the return value.
     */
    suspend fun validateDraft() = run {
        val draft = formComponentHolder.resolveComponent().loadDraft()
        val name = draft.name
        val validation = NameDescriptionValidationData(
            name.name,
            draft.description.descriptionPlainText,
            draft.offerType.effectiveOfferType.orEmpty(),
        )
        val formErrors = validator.validateNameDescription(validation)
        // Each field keeps only its first matching error. A field with none gets null, which
        // clears any message left by an earlier validation.
        val n = name.copy(errorMessage = formErrors.firstOrNull { it is FormError.Name }?.describe())
        val d = draft.description.copy(errorMessage = formErrors.firstOrNull { it is FormError.Description }?.describe())
        val tmp = draft.copy(name = n, description = d)
        draftRepository.saveDraft(tmp)
        formErrors.toValidationResult()
    }
}
