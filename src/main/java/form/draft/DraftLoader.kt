/*
 * Chooses which draft to load or observe from the listing source it was built with: New and
 * SellSimilar both use the repository's new-draft calls, while Edit uses its edit-draft calls.
 */
package form.draft

import app.listing.ListingSource
import kotlinx.coroutines.flow.Flow
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft

class DraftLoader(
    private val formAction: ListingSource,
    private val draftRepository: DraftRepository
) {

    suspend fun loadDraft(): Draft {
        return when (formAction) {
            is ListingSource.New,
            is ListingSource.SellSimilar -> {
                draftRepository.getNewDraft()
            }

            is ListingSource.Edit -> {
                draftRepository.getEditDraft()
            }
        }
    }

    /**
     * Unlike loadDraft this does not suspend; it returns the repository's flow using the same
     * source mapping.
     */
    fun observeDraft(): Flow<Draft> {
        return when (formAction) {
            is ListingSource.New,
            is ListingSource.SellSimilar -> {
                draftRepository.observeNewDraft()
            }

            is ListingSource.Edit -> {
                draftRepository.observeEditDraft()
            }
        }
    }
}
