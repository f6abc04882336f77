package analytics

import app.listing.model.OfferParameter

/**
 * The energy efficiency class of an offer being edited: its saved parameter value and the id of its information card
 * document.
 */
data class EnergyEfficiencyParameter(
    val parameter: OfferParameter?,
    val documentId: String?,
)
