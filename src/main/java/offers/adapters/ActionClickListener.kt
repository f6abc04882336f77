/*
 * One click listener for several list and screen actions, chosen by a type enum. Each branch casts
 * the untyped viewHolder and item to the types it expects, so the caller must pair the enum value
 * with matching objects or the click throws ClassCastException. The branches toggle an expandable
 * banner, pass an offer id to the parent of a bottom sheet, rerun a search with a suggested
 * phrase, or select a category.
 */
package offers.adapters

import android.view.View
import androidx.lifecycle.viewModelScope
import app.listing.search.ResetStateUpdate
import app.listing.search.SearchResultsState
import app.listing.search.SubmitSearchPhraseCoroutine
import app.offers.Category2
import categories.ui.CategoryItemViewHolder
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.alloffers.presentation.model.ActionData
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment
import app.hilt.ui.OfferActionsBottomSheet
import app.hilt.ui.StringConsumer
import ui.banner.Expandable

/**
 * viewHolder and item are typed Any because they are different classes in each branch.
 */
class ActionClickListener(
    private val clickListenerType: ClickListenerType,
    private val viewHolder: Any,
    private val item: Any?
) : View.OnClickListener {

    /**
     * Picks which branch of onClick runs and what viewHolder and item must be.
     */
    enum class ClickListenerType {
        EXPAND,
        SEARCH,
        MESSAGE,
        CATEGORY
    }

    override fun onClick(v: View?) {
        when (clickListenerType) {
            // For a collapsed banner, isExpanded is false, so expand is true and the arrow turns
            // to -180f; a second click turns it back to 0f.
            ClickListenerType.EXPAND -> {
                (viewHolder as ExpandableItemViewHolder).let { holder ->
                    (item as Expandable).let { expandable ->
                        val expand = expandable.isExpanded.not()
                        val rotation = if (expand) -180f else 0f
                        holder.binding.arrow.animate().rotation(rotation).start()

                        // The original item is not changed: a copy with the new flag is built and
                        // passed to its own onExpandClick.
                        with(expandable.copy(isExpanded = expand)) {
                            onExpandClick(this)
                        }
                    }
                }
            }

            // If the sheet's parent is not a StringConsumer, the id is dropped, but the sheet is
            // still dismissed.
            ClickListenerType.MESSAGE -> {
                (viewHolder as OfferActionsBottomSheet).let { sheet ->
                    (item as ActionData).let { data ->
                        (sheet.parentFragment as? StringConsumer)?.accept(data.offerId)
                        sheet.dismiss()
                    }
                }
            }

            // The state is reset before the new search is started with the suggested phrase.
            ClickListenerType.SEARCH -> {
                (viewHolder as ListingFragment).let { fragment ->
                    (item as SearchResultsState.NoResultsState.NoResultsForSearchPhrase).let { state ->
                        with(fragment.listingViewModel) {
                            launchSetState(ResetStateUpdate)
                            viewModelScope.launch {
                                SubmitSearchPhraseCoroutine(this@with, suggestedPhrase = state.suggestedPhrase)
                            }
                        }
                    }
                }
            }

            // The category is passed to the holder's own handler.
            ClickListenerType.CATEGORY -> {
                (viewHolder as CategoryItemViewHolder).let { holder ->
                    (item as Category2).let { category ->
                        holder.onClickCategory(category)
                    }
                }
            }
        }
    }
}
