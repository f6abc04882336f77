package app.pages

import app.form.Parameter.ChoiceParameter

/**
 * What the parameters step shows of the energy efficiency class field (ParametersScreen): the parameter's name, whether it
 * is required (always, or for the chosen condition), the chosen class names, or null while none is chosen, and its error.
 */
data class EnergyEfficiencyMetadata(
    val name: String,
    val required: Boolean,
    val selectedData: String?,
    val validationError: String?,
)

object EnergyClassMapper {
    fun createMetadata(
        parameter: ChoiceParameter,
        selectedValue: Map<String, Set<ChoiceParameter.ChoiceItem>>,
        conditionId: String,
        parameterError: String?,
    ) = EnergyEfficiencyMetadata(
        name = parameter.title,
        required = parameter.required || conditionId in parameter.requiredDueToOfferConditions,
        selectedData = selectedValue[parameter.id]?.takeIf { it.isNotEmpty() }?.joinToString { it.name },
        validationError = parameterError,
    )
}
