/*
 * Several one-argument callbacks share this class: lambdaId picks the branch, and captured holds
 * the object that branch needs. Each branch casts both value and captured to the types it expects,
 * so a mismatched pair throws ClassCastException. Some branches act on a fragment, dispatcher or
 * other object and return Unit. The others work as state reducers and return a modified copy of
 * the incoming state.
 */
package app.search.ui

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.ui.graphics.drawscope.DrawScope
import carousels.CarouselsState
import app.form.subcategories.SubcategoriesData
import follow.FollowStatus
import Jb.X_2
import kotlin.jvm.internal.Lambda
import offer.OfferProductItem
import pl.ixdavia.android.lokalnie.search.presentation.SearchFragment
import reports.ReportReason
import report.ReportState
import subcategories.SubcategoriesState
import subcategories.SubcategoryItem

class SearchStateLambda(val captured: Any?, val lambdaId: Int) : Lambda<Any>(1), Function1<Any, Any> {
    override fun invoke(value: Any): Any {
        when (lambdaId) {
            0 -> {
                val searchPhrase = value as String
                (captured as SearchFragment).viewModel.onSearchPhraseChange(searchPhrase)
                return Unit
            }
            // Descends one level: the chosen item is appended to the path, so path [A] becomes [A,
            // item], and the child list starts empty.
            1 -> {
                val state = value as SubcategoriesState
                val item = captured as SubcategoryItem
                return state.copy(subcategoriesData = SubcategoriesData(
                    state.subcategoriesData.path + SubcategoriesData.PathItem(item.id, item.title),
                    emptyList()
                ))
            }
            2 -> {
                val backEvent = value as BackEventCompat
                (captured as OnBackPressedDispatcher).dispatchOnBackStarted(backEvent)
                return Unit
            }
            // The incoming item is only type-checked; the result is built solely from the captured
            // query.
            3 -> {
                value as OfferProductItem
                val query = captured as String
                return OfferProductItem(query)
            }
            4 -> {
                val state = value as CarouselsState
                val carousels = state.carousels.map {
                    // Offers are keyed by id so follow statuses can replace matching entries in
                    // place. The map keeps the original offer order, and statuses whose id is not
                    // in this carousel are skipped.
                    it.copy(offers = it.offers.associateBy { it.id }.toMutableMap()
                        .apply {
                            (captured as List<FollowStatus>).forEach {
                                this[it.offerId]?.also { offer ->
                                        this@apply[it.offerId] = offer.copyWithFollowed(it.following)
                                    }
                            }
                        }
                        .values.toList())
                }
                return state.copy(carousels = carousels)
            }
            5 -> {
                val ratingReason = captured as ReportReason
                return (value as ReportState).copy(selectedReportReason = ratingReason)
            }
            else -> {
                // Any lambdaId outside 0 to 5 ends up here.
                value as DrawScope
                (captured as X_2).g(Unit)
                return Unit
            }
        }
    }
}
