/*
 * Immutable screen state with optional sponsor content, a progress flag and an optional error,
 * defaulting to null, false and null.
 */
package colormodel

import app.core.error.AppError
import pl.ixdavia.android.lokalnie.listing.search.domain.model.PromotedOfferSponsorContent

data class PromotedOfferSponsorViewState(
    val content: PromotedOfferSponsorContent? = null,
    val progress: Boolean = false,
    val error: AppError? = null,
)
