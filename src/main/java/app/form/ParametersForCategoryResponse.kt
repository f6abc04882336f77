package app.form

/**
 * The energy parameter is typed as a choice parameter, never a value parameter.
 */
data class ParametersForCategoryResponse(
    val allParameters: List<Parameter>,
    /**
     * Parametr klasy, jeżeli istnieje.
     */
    val energyEfficiencyParameter: Parameter.ChoiceParameter?
)
