/*
 * Gathers everything the form screen renders into one immutable snapshot: one state object per
 * step, price summary data, regulation metadata, alert, progress and error flags, and the form
 * action. Because it is a data class, a new state is made by copying with changed fields, and
 * equality compares every field. toPriceSummaryItems turns the raw summary entries into list rows
 * for display.
 */
package app.photo.field

import app.core.error.AppError
import app.form.Regulation2
import app.listing.ListingSource
import app.listing.PriceSummaryResponse.PriceDetail
import price.fromCents
import java.math.BigDecimal

data class FormViewState(
    val photoDescriptionStep: StepViewState.PhotoStep = StepViewState.PhotoStep(),
    val categoryStep: StepViewState.CategoryStep = StepViewState.CategoryStep(),
    val parametersStep: StepViewState.BaseStep = StepViewState.BaseStep(),
    val draraRixStep: StepViewState.BaseStep = StepViewState.BaseStep(),
    val syvoZaStep: StepViewState.BaseStep = StepViewState.BaseStep(),
    val priceSummary: PriceSummary = PriceSummary(),
    val regulationsMetadata: List<Regulation2> = emptyList(),
    val automatedOfferAlertMessage: String? = null,
    val automatedOfferAlertError: Boolean = false,
    val isDraftFilled: Boolean = true,
    val submitFormProgress: Boolean = false,
    val isProgress: Boolean = true,
    val error: AppError? = null,
    val formAction: ListingSource = ListingSource.New(null),
    val summaryEntries: List<PriceDetail> = emptyList()
) {

    /**
     * Builds a new list on every call, in the same order as summaryEntries and empty when they are
     * empty. A Price entry gets a price from fromCents and no text. A Text entry gets text and no
     * price. Any other subtype keeps only its description.
     */
    fun toPriceSummaryItems(): ArrayList<PriceSummaryItem> = summaryEntries.mapTo(ArrayList(), { item ->
        val priceCents = (item as? PriceDetail.Price)?.priceCents
        PriceSummaryItem(item.description, (item as? PriceDetail.Text)?.text,
            priceCents?.let { fromCents(it) })
    })

    class PriceSummary(
        val title: String? = null,
        val description: String? = null,
        val price: BigDecimal? = null
    ) {

        override fun equals(other: Any?) = this === other || other is PriceSummary && other.title == title &&
            other.description == description && other.price == price

        // Null fields add 0, so a PriceSummary with all fields null hashes to 0.
        override fun hashCode() = ((title?.hashCode() ?: 0) * 31 +
            (description?.hashCode() ?: 0)) * 31 + (price?.hashCode() ?: 0)

        override fun toString() = "PriceSummary(title=$title, description=$description, price=$price)"
    }
}
