/*
 * Validates the stored form draft and writes the outcome back into it. The draft is loaded from
 * the component that the host resolves, then turned into ParametersValidationData and passed to
 * DraftValidator. The first condition error and the first parameters error are copied onto the
 * draft's condition and parameters sections before DraftRepository stores the draft. The raw error
 * list is then converted to a ValidationResult for the caller.
 */
package app.form.draft

import app.core.usecase.SuspendUseCase as UseCase
import app.form.FormError
import app.form.Parameter.ChoiceParameter.ChoiceItem
import form.FormComponentHost
import form.draft.DraftRepository
import form.draft.DraftValidator
import form.draft.ValidationResult
import form.draft.toValidationResult
import offer.parameters.ParametersValidationData
import app.parameters.EnergyEfficiencyParameterSelection
import app.parameters.ParametersInput
import app.ui.mapSetValues
import kotlin.collections.firstOrNull
import kotlin.collections.toSet

class DraftSaver(
    private val draftRepository: DraftRepository,
    private val formComponentHolder: FormComponentHost,
    private val validator: DraftValidator
) : UseCase<Unit, ValidationResult>() {

    /**
     * The use case takes no input, so running it behaves the same as calling saveDraft directly.
     */
    override suspend fun execute(params: Unit): ValidationResult = saveDraft()

    /**
     * Missing condition or offer type values are sent to the validator as empty strings.
     * Validation errors are written into the stored draft, and the same errors are returned.
     */
    suspend fun saveDraft(): ValidationResult {
        val component = formComponentHolder.resolveComponent()
        val draft = component.loadDraft()

        val validationData = ParametersValidationData(
            condition = draft.condition.condition ?: "",
            offerType = draft.offerType.effectiveOfferType ?: "",
            categoryId = draft.category.id,
            parametersInput = draft.parameters.let { prev ->
                val newSelected = prev.parametersInput.selected.mapSetValues { draftParameterToProductMapper(it) }
                // An energy selection is sent only when the draft has one with a non-null id and
                // at least one selected entry. Otherwise, including when there is no energy
                // parameter at all, the field is null.
                val newEnergySelected = prev.energyEfficiencyParameter?.let { efficiencyParameter ->
                    if (
                        efficiencyParameter.id != null && efficiencyParameter.selected.isNotEmpty()
                    ){
                        EnergyEfficiencyParameterSelection(
                            id = efficiencyParameter.id,
                            selected = efficiencyParameter.selected.map {
                                // Each selected entry becomes a choice keyed by its id, with no
                                // related parameters. toSet collapses equal items.
                                ChoiceItem(
                                    id = it.id,
                                    name = it.name,
                                    hasRelatedParameters = null
                                )
                            }.toSet()
                        )
                    } else null
                }
                // Only the selected values and the energy selection are rebuilt. The single-value,
                // range and name inputs pass through unchanged.
                ParametersInput(
                    selected = newSelected,
                    modifiedSingleValue = prev.parametersInput.modifiedSingleValue,
                    modifiedRange = prev.parametersInput.modifiedRange,
                    parametersNames = prev.parametersInput.parametersNames,
                    energyEfficiencyParameterSelected = newEnergySelected
                )
            }
        )
        val validationResult = validator.validateParameters(validationData)

        // Only the first error of each kind is used, and any later errors of the same kind are
        // dropped from the stored draft.
        val conditionResult = validationResult.firstOrNull { it is FormError.Condition }
        val parameterResult =
            validationResult.firstOrNull { it is FormError.Parameters } as FormError.Parameters?

        val conditionErrorMessage = conditionResult?.describe()
        val parametersErrorMessage = parameterResult?.describe()
        // When there is no parameters error, both messages become null and the errors become an
        // empty map. Errors stored by an earlier save are therefore overwritten.
        val parametersErrors = parameterResult?.errors ?: emptyMap()

        val newDraft = draft.copy(
            condition = draft.condition.copy(errorMessage = conditionErrorMessage),
            parameters = draft.parameters.copy(
                parametersErrors = parametersErrors,
                parametersErrorMessage = parametersErrorMessage
            )
        )

        // The draft is stored before returning, so it is saved whether or not validation found
        // errors.
        draftRepository.update(newDraft)

        return validationResult.toValidationResult()
    }
}
