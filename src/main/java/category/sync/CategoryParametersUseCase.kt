package category.sync

import app.categories.CategoryValidationData
import app.core.flow.AbstractSerialCodec
import app.draft.ValidationRepositoryImpl
import form.FormComponentHost
import form.draft.ValidationResult
import form.draft.toValidationResult

/**
 * Validates the category step: the draft's category with its offer type (and the offer's id when editing) is checked by the
 * backend (app/category/ValidateStepContinuation collects it through unitFlow).
 */
class CategoryParametersUseCase(
    private val validator: ValidationRepositoryImpl,
    private val formComponentHolder: FormComponentHost,
) : AbstractSerialCodec<Unit, ValidationResult>() {
    override suspend fun execute(params: Unit): ValidationResult {
        val draft = formComponentHolder.resolveComponent().loadDraft()
        return validator.validateSelectCategory(
            CategoryValidationData(draft.category.categoryId, draft.offerType.effectiveOfferType.orEmpty(), draft.formAction.offerId)
        ).toValidationResult()
    }
}
