package model

import app.form.Regulation
import delegates.PhotoSummaryItem
import delegates.PriceSummaryItem
import domain.FormAction
import java.math.BigDecimal
import pl.ixdavia.android.lokalnie.form.main.presentation.views.StepLayout
import state.LoadError

/**
 * The form host's screen (FormActivity's RenderFunction): loading, an error, or the steps' summaries, the regulations
 * and the publication's price.
 */
data class FormViewState(
    val formAction: FormAction,
    val isLoading: Boolean = true,
    val error: LoadError? = null,
    val alerts: List<Regulation> = emptyList(),
    val priceSummary: PriceSummary = PriceSummary(),
    val priceSummaryItems: List<PriceSummaryItem> = emptyList(),
    val automatedOfferAlert: String? = null,
    val isBlocked: Boolean = false,
    val photoDescription: StepData = StepData(),
    val category: StepData = StepData(),
    val parameters: StepData = StepData(),
    val draraRix: StepData = StepData(),
    val syvoZa: StepData = StepData(),
    val isClearDraftEnabled: Boolean = false,
    val isSubmitting: Boolean = false,
)

data class PriceSummary(val title: String? = null, val description: String? = null, val price: BigDecimal? = null)

/** One step's row: its marker and summary lines, the photos (photo step) or the chosen category (category step). */
data class StepData(
    val summary: Summary = Summary(),
    val photos: List<PhotoSummaryItem> = emptyList(),
    val selection: Selection? = null,
) {
    data class Summary(val state: StepLayout.StepState = StepLayout.StepState.DISABLED, val entries: List<SummaryEntry> = emptyList())

    data class Selection(val breadcrumbs: String?, val iconUrl: String?)
}

/** A summary line of a step's row. */
sealed class SummaryEntry {
    abstract val text: String

    data class Text(override val text: String) : SummaryEntry()

    data class Titled(val title: String, override val text: String) : SummaryEntry()

    data class Invalid(override val text: String) : SummaryEntry()

    data class Hint(override val text: String) : SummaryEntry()
}
