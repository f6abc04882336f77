/*
 * Holds the setup data returned for the offer form. Every field has a default, so an empty
 * response can be built with no arguments.
 */
package app.form

import app.listing.OnboardingResponse

data class FormDataResponse(
    val defaultOfferType: String = "",
    val editUnavailableErrorMessage: String = "",
    val regulationsMetadata: List<Regulation> = emptyList(),
    val restorationData: RestorationData = RestorationData(),
    val onboardingResponse: OnboardingResponse? = null,
) {

    /**
     * Lookup data used to restore a form. Each collection defaults to empty.
     */
    data class RestorationData(
        val conditions: List<Pair<String, String>> = emptyList(),
        val offerTypes: List<Triple<String, String, String>> = emptyList(),
        val deliveryOptionTitles: Map<String, String> = emptyMap(),
        val deliverySupportedFormsOfSale: Map<String, Set<String>> = emptyMap(),
    )
}
