/*
 * Gathers a form's summary as one FieldValue per section, plus the set of step types and an
 * optional alert. Sections typed FieldValue? may be null, while photo, name, description,
 * category, parameters, price and contact are non-null.
 */
package app.listing

import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType

data class SummaryResponse(
    val automatedOfferAlert: AutomatedOfferAlert?,
    val visitedSteps: Set<FormStepType>,
    val photoSummary: FieldValue,
    val nameSummary: FieldValue,
    val descriptionSummary: FieldValue,
    val categorySummary: FieldValue,
    val conditionSummary: FieldValue?,
    val parametersSummary: FieldValue,
    val offerTypeSummary: FieldValue?,
    val priceSummary: FieldValue,
    val quantitySummary: FieldValue?,
    val deliveryOptionsSummary: FieldValue?,
    val locationSummary: FieldValue?,
    val contactSummary: FieldValue,
    val promotionsSummary: FieldValue?,
    val publicationPackageSummary: FieldValue?,
) {
    data class AutomatedOfferAlert(
        val message: String,
        val isError: Boolean,
    )
}

// The form's data load names the summary so.
typealias FormSummary = SummaryResponse
