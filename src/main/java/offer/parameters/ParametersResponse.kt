/*
 * The server's parameter setup: a default condition and the choices, field titles, products, all
 * parameters, optional banner text and energy metadata, and an upload flag.
 */
package offer.parameters

import app.form.EnergyEfficiencyClassMetadata
import app.form.Parameter

data class ParametersResponse(
    val conditionDefault: String,
    val conditionFieldTitle: String,
    val offerProducts: List<OfferProduct>,
    val parametersFieldTitle: String,
    val conditions: List<ConditionEntry>,
    val allParameters: List<Parameter>,
    val parameterSectionAlertBannerText: String?,
    val safetyDocumentUploadEnabled: Boolean,
    val energyEfficiencyClassParameter: EnergyEfficiencyClassMetadata?,
)
