/*
 * Wraps the energy efficiency class choice parameter, which may be absent.
 */
package app.form

import app.form.Parameter.ChoiceParameter

data class EnergyEfficiencyClassMetadata(
    val parameter: ChoiceParameter?,
)
