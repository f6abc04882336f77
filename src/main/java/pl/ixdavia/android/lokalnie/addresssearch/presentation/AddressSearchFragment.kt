/*
 * Shows a full-screen address search dialog driven by AddressSearchViewModel. Typed text feeds
 * autocomplete, and a submitted query feeds search. Each emitted view state is rendered as a
 * suggestion list with dividers, plus at most one placeholder. Picking a suggestion goes back to
 * the view model. Its ReturnResult effect publishes the address as a fragment result and then
 * closes the dialog.
 */
package pl.ixdavia.android.lokalnie.addresssearch.presentation

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dialog.BaseDialogFragment
import errorplaceholder.showConnectionErrorPlaceholder
import errorplaceholder.showErrorPlaceholder
import errors.DataError
import fragmentutils.bindings
import fragmentutils.observeState
import fragmentutils.onEffect
import fragmentutils.showKeyboard
import itemdecoration.MaterialItemDecoration
import kotlinx.coroutines.launch
import placeholder.inflatePlaceholder
import placeholder.showPlaceholder
import pl.ixdavia.android.lokalnie.addresssearch.presentation.model.AddressSearchEffect
import pl.ixdavia.android.lokalnie.addresssearch.presentation.model.AddressSearchItem
import pl.ixdavia.android.lokalnie.addresssearch.presentation.model.AddressSearchViewModel
import pl.ixdavia.android.lokalnie.addresssearch.presentation.model.AddressSearchViewState
import pl.ixdavia.android.lokalnie.buy.databinding.AddressSearchFragmentBinding
import pl.ixdavia.android.lokalnie.buy.databinding.AddressSearchNoResultsPlaceholderBinding
import pl.ixdavia.android.lokalnie.core.presentation.recyclerview.DividerItemViewHolder
import pl.ixdavia.sale.R
import recyclerlist.AsyncListAdapter
import recyclerlist.DividerItem
import recyclerlist.bind
import shape.CornerShapeModel
import suggestionitem.AddressSuggestionItemHolder
import textinput.createInputTextFlow

class AddressSearchFragment : BaseDialogFragment(R.layout.address_search_fragment) {

    private val binding by bindings(AddressSearchFragmentBinding::bind)
    private val viewModel by viewModels<AddressSearchViewModel>()

    /**
     * An inner class, so its suggestion factory can reach viewModel when a row is tapped.
     */
    private val suggestionAdapter = SuggestionAdapter()

    override fun getTheme(): Int = R.style.FullScreenDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        // Submitting calls search, and every text change goes to autocomplete through the input
        // flow set up below.
        searchView.setOnSubmitSearchListener { query -> viewModel.search(query) }
        searchView.setOnNavigationClickListener { dismiss() }
        searchView.editText.requestFocus()
        searchView.editText.showKeyboard()
        searchView.editText.createInputTextFlow(lifecycleScope, { query -> viewModel.autocomplete(query) })
        suggestionRecyclerView.bind(suggestionAdapter)
        // With the animator cleared, each submitted list replaces rows without change animations.
        suggestionRecyclerView.itemAnimator = null
        // Only the first item gets rounded top corners and the last one rounded bottom corners
        val cornerRadius = resources.getDimension(R.dimen.lokalnie_corner_radius)
        val firstItemShape = CornerShapeModel.Builder().apply {
            setTopLeftCorner(cornerRadius)
            setTopRightCorner(cornerRadius)
        }.build()
        val lastItemShape = CornerShapeModel.Builder().apply {
            setBottomRightCorner(cornerRadius)
            setBottomLeftCorner(cornerRadius)
        }.build()
        // The decoration receives only the first-row and last-row shapes, so the middle rows get
        // no rounded corners.
        suggestionRecyclerView.addItemDecoration(
            MaterialItemDecoration(firstItemShape, lastItemShape)
        )

        // State and effect observation starts only after the views and adapter are ready, so the
        // first render has a bound list.
        observeState(viewModel, ::render)
        onEffect(viewModel, ::trigger)
    }

    /**
     * For example, three suggestions map to six items, and dropping the last leaves S, D, S, D, S.
     * An empty list stays empty.
     */
    private fun render(state: AddressSearchViewState) {
        // Each suggestion is followed by a divider; the trailing one is dropped
        suggestionAdapter.submitList(
            state.suggestions
                .map { suggestion -> listOf(AddressSearchItem.Suggestion(suggestion), DividerItem) }
                .flatten()
                .dropLast(1)
        )
        // The container is hidden whenever there is no placeholder, which is why the null branch
        // below can do nothing.
        binding.placeholderContainer.isVisible = state.placeholder != null
        when (val placeholder = state.placeholder) {
            is AddressSearchViewState.Placeholder.Empty ->
                layoutInflater.showPlaceholder(
                    binding.root,
                    binding.placeholderView,
                    R.layout.address_search_empty_placeholder
                )

            is AddressSearchViewState.Placeholder.Error ->
                if (placeholder.error is DataError.ConnectionError) {
                    // Connection errors get their own placeholder. Both error layouts retry
                    // through viewModel.retry.
                    layoutInflater.showConnectionErrorPlaceholder(binding.root, binding.placeholderView) {
                        viewModel.retry()
                    }
                } else {
                    layoutInflater.showErrorPlaceholder(binding.root, binding.placeholderView) {
                        viewModel.retry()
                    }
                }

            is AddressSearchViewState.Placeholder.ResultsNotFound -> {
                // The no-results layout is inflated here rather than just shown, so its title can
                // be bound to the query.
                val placeholderView = layoutInflater.inflatePlaceholder(
                    binding.root,
                    binding.placeholderView,
                    R.layout.address_search_no_results_placeholder,
                    200L
                )
                // The title string is formatted with the query that found nothing.
                AddressSearchNoResultsPlaceholderBinding.bind(placeholderView).title.text =
                    getString(R.string.address_search_no_result_placeholder_title, placeholder.query)
            }

            // No placeholder means the list alone is visible.
            null -> Unit
        }
    }

    private fun trigger(effect: AddressSearchEffect) {
        when (effect) {
            is AddressSearchEffect.ReturnResult -> {
                // The request key and bundle key must match whatever registers the result
                // listener, or the address is not received.
                setFragmentResult(
                    "address_search_request_key",
                    bundleOf("address_search_fragment_result" to effect.addressData)
                )
                // dismiss runs in a coroutine on lifecycleScope after the result has been set, so
                // it runs only while that scope is active.
                lifecycleScope.launch {
                    dismiss()
                }
            }
        }
    }

    /**
     * One factory draws material-card dividers with double margins on both sides. The other draws
     * suggestions and forwards a tapped suggestion to selectSuggestion.
     */
    private inner class SuggestionAdapter : AsyncListAdapter(
        listOf(
            DividerItemViewHolder.Factory(
                DividerItemViewHolder.Factory.Type.MATERIAL_CARD,
                DividerItemViewHolder.Margins(
                    R.dimen.lokalnie_margin_double,
                    R.dimen.lokalnie_margin_double,
                )
            ),
            AddressSuggestionItemHolder.Factory { suggestion -> viewModel.selectSuggestion(suggestion) }
        )
    )
}
