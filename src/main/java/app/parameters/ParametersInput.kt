package app.parameters

import app.form.Parameter

/**
 * Every field defaults to empty or null, so ParametersInput() carries no selections at all.
 */
data class ParametersInput(
    /** Currently selected choices */
    val selected: Map<String, Set<Parameter.ChoiceParameter.ChoiceItem>> = emptyMap(),

    /** Modified single values */
    val modifiedSingleValue: Map<String, String> = emptyMap(),

    /** Modified range values */
    val modifiedRange: Map<String, Pair<String, String>> = emptyMap(),

    /** Names of the parameters */
    val parametersNames: Map<String, String> = emptyMap(),

    /** Selected energy efficiency parameter, if any */
    val energyEfficiencyParameterSelected: EnergyEfficiencyParameterSelection? = null
)
