/*
 * ParametersViewState holds the display state of the item condition and parameters section, and
 * each method returns a new copy instead of changing the current one. fromDraft reads a Draft
 * through ParametersStateMapper. It fills the selection, condition, parameter input and
 * validationErrors, and keeps every other field of the receiver. toEnergyEfficiencyMetadata
 * combines the energy class parameter, its current selection, the condition and that parameter's
 * error for EnergyClassMapper. The companion helpers read the FormatterBase error set: one turns
 * it into display messages, and the other merges one more keyed message into the parameters error.
 */
package app.pages

import app.core.error.AppError
import app.core.error.FormatterBase
import app.form.Parameter.ChoiceParameter
import app.form.FormError
import app.form.Parameter
import app.parameters.EnergyEfficiencyParameterSelection
import app.parameters.ParametersInput
import app.ui.mapSetValues
import offer.parameters.ConditionEntry
import offer.parameters.OfferProduct
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft

/**
 * offerProductItems is declared in the class body, so it is left out of equals, hashCode, toString
 * and copy, and it is rebuilt from offerProducts and offerProductSelection whenever an instance is
 * created.
 */
data class ParametersViewState(
    val conditionFieldTitle: String? = null,
    val parametersFieldTitle: String? = null,
    val parametersVisible: Boolean = false,
    val isProgress: Boolean = false,
    val error: AppError? = null,
    val offerProducts: List<OfferProduct> = emptyList(),
    val offerProductSelection: SelectionAction? = null,
    val areOfferProductsVisible: Boolean = false,
    val energyEfficiencyClassParameter: ChoiceParameter? = null,
    val parameterSectionAlertBannerText: String? = null,
    val safetyDocumentsUploadVisible: Boolean = false,
    val conditionSelected: String? = null,
    val conditions: List<ConditionEntry> = emptyList(),
    val parameters: List<Parameter> = emptyList(),
    val parametersInput: ParametersInput = ParametersInput(),
    val validationErrors: Set<FormatterBase> = emptySet()
) {
    // An item is marked selected only when a specific product is chosen and its id matches
    val offerProductItems: ArrayList<OfferProductItem> = offerProducts
        .mapTo(ArrayList(offerProducts.size)) { offerProduct ->
            val selected = offerProductSelection is SelectionAction.Selected &&
                offerProduct.id == offerProductSelection.productId

            OfferProductItem(offerProduct, selected)
        }

    /**
     * Each message is taken from the first matching error of its kind in the error set, and is
     * null when there is none.
     */
    data class ValidationMetadata(
        val conditionErrorMessage: String?,
        val parametersErrorMessage: String?
    )

    /**
     * validationErrors is replaced, not merged, so errors from before this call are dropped.
     */
    fun fromDraft(draft: Draft): ParametersViewState {
        val parameters = ParametersStateMapper.fromDraftParameters(draft.parameters)
        val condition = draft.condition.condition
        val parametersErrors = draft.parameters.parametersErrors
        val parametersErrorMessage = draft.parameters.parametersErrorMessage
        /**
         * A Parameters error is built only if the draft has a message or at least one
         * per-parameter entry, so a clean draft adds nothing to the set.
         */
        val parametersError = if (parametersErrors.isEmpty() && parametersErrorMessage == null) {
            null
        } else {
            FormError.Parameters(
                message = parametersErrorMessage,
                errors = parametersErrors
            )
        }
        val conditionError = draft.condition.errorMessage?.let { FormError.Condition(it) }

        /**
         * The result holds zero, one or two errors, depending on which of the two were built.
         */
        val validationErrors = setOfNotNull(conditionError, parametersError)

        return copy(
            offerProductSelection = ParametersStateMapper.toEnergyClassState(draft.productId),
            conditionSelected = condition,
            parametersInput = parameters,
            validationErrors = validationErrors
        )
    }

    /**
     * Returns null while no energy class parameter is set. A missing selection is passed on as an
     * empty map, and a missing condition as an empty string.
     */
    fun toEnergyEfficiencyMetadata(): EnergyEfficiencyMetadata? {
        return energyEfficiencyClassParameter?.let { parameter ->
            val selectedValue = parametersInput.energyEfficiencyParameterSelected?.let { entry ->
                mapOf(entry.id to entry.selected)
            } ?: emptyMap()
            val condition = conditionSelected.orEmpty()
            // Only the first Parameters error is searched, using the parameter's id as the key, so
            // the result is null when that id has no entry.
            val parametersError = validationErrors.filterIsInstance<FormError.Parameters>()
                .firstOrNull()?.errors?.get(parameter.id)

            EnergyClassMapper.createMetadata(
                parameter = parameter,
                selectedValue = selectedValue,
                conditionId = condition,
                parameterError = parametersError
            )
        }
    }

    object ParametersStateMapper {
        /**
         * The choice items are rebuilt with hasRelatedParameters set to null. An energy efficiency
         * parameter whose id is null yields no selection at all.
         */
        fun fromDraftParameters(parameters: Draft.Parameters): ParametersInput {
            val parametersInput = parameters.parametersInput

            return ParametersInput(
                selected = parametersInput.selected.mapSetValues { item ->
                    ChoiceParameter.ChoiceItem(
                        id = item.id,
                        name = item.name,
                        hasRelatedParameters = null
                    )
                },
                modifiedSingleValue = parametersInput.modifiedSingleValue,
                modifiedRange = parametersInput.modifiedRange,
                parametersNames = parametersInput.parametersNames,
                energyEfficiencyParameterSelected = parameters.energyEfficiencyParameter?.let { parameter ->
                    parameter.id?.let { id ->
                        EnergyEfficiencyParameterSelection(
                            id = id,
                            selected = parameter.selected.map { entry ->
                                ChoiceParameter.ChoiceItem(
                                    id = entry.id,
                                    name = entry.name,
                                    hasRelatedParameters = null
                                )
                            }.toSet()
                        )
                    }
                }
            )
        }

        /**
         * Selected keeps its product id, Unselected maps to Confirm and NoProduct maps to Clear.
         * offerProductItems marks an item only for the Selected case.
         */
        fun toEnergyClassState(productSelection: Draft.ProductSelection): SelectionAction {
            return when (productSelection) {
                is Draft.ProductSelection.Selected -> SelectionAction.Selected(
                    productId = productSelection.productId
                )
                Draft.ProductSelection.Unselected -> SelectionAction.Confirm
                Draft.ProductSelection.NoProduct -> SelectionAction.Clear
            }
        }

        /**
         * This is an extension inside the mapper object, so callers need ParametersStateMapper in
         * scope, as the companion's with block provides.
         */
        fun Set<FormatterBase>.toValidationMetadata(): ValidationMetadata {
            return ValidationMetadata(
                conditionErrorMessage = filterIsInstance<FormError.Condition>()
                    .firstOrNull()?.describe(),
                parametersErrorMessage = filterIsInstance<FormError.Parameters>()
                    .firstOrNull()?.describe()
            )
        }
    }

    companion object {
        fun toValidationMetadata(errors: Set<FormatterBase>) = with(ParametersStateMapper) { errors.toValidationMetadata() }

        // Adds the given entry to the existing parameter errors, dropping entries without a message
        fun withFieldErrors(
            conditionErrorMessage: String,
            parametersErrorMessage: String?,
            validationErrors: Set<FormatterBase>
        ): FormError.Parameters? {
            // When a Parameters error exists, the pair is added under the key
            // conditionErrorMessage and replaces any entry with the same key. Null values are then
            // removed and the original message is kept. For example, with {"a" to "x"} and the
            // call ("b", null), the result keeps only {"a" to "x"}. If that filtered map is empty,
            // or there is no Parameters error, the elvis branch builds a new error only when
            // parametersErrorMessage is non-null. Otherwise the result is null.
            return validationErrors.filterIsInstance<FormError.Parameters>()
                .firstOrNull()
                ?.let { parametersError ->
                    (parametersError.errors + Pair(
                        first = conditionErrorMessage,
                        second = parametersErrorMessage
                    ))
                        .filterValues { it != null }.mapValues { it.value!! }
                        .takeIf { it.isNotEmpty() }
                        ?.let { parameterErrors ->
                            FormError.Parameters(
                                message = parametersError.message,
                                errors = parameterErrors
                            )
                        }
                }
                ?: parametersErrorMessage?.let { parametersErrorText ->
                    FormError.Parameters(
                        message = null,
                        errors = mapOf(
                            Pair(
                                first = conditionErrorMessage,
                                second = parametersErrorText
                            )
                        )
                    )
                }
        }
    }
}
