/*
 * Runs an address search screen. Text from the toolbar reaches AddressSearchViewModel in two ways:
 * typing goes through debounced text binding and FragmentActionCallback, and submitting goes
 * through SearchPhraseChangedReducer. The view model publishes AddressSearchViewState, which
 * render shows as a suggestion list plus an optional idle, error or no-results placeholder, and
 * AddressSearchEffect, which trigger handles. A CloseFragmentWithResult effect sends the chosen
 * address id as a fragment result and then pops the screen after hiding the keyboard.
 * onViewCreated installs the adapter before subscribing to state, because render casts the
 * RecyclerView's adapter to AddressSuggestionsAdapter.
 */
package pl.ixdavia.android.lokalnie.pickuppoint.addresssearch.presentation

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.common.viewBinding
import app.core.error.AppError.NoNetworkError
import app.core.error.ErrorActionViews.bindActionButton
import app.core.error.ErrorActionViews.bindCloseButton
import androidx.lifecycle.viewModelScope
import app.addresssearch2.SearchPhraseChangedReducer
import app.list.EmptyListItem
import app.list.ListItem
import app.list.TypedListAdapter
import app.list.TypedListViewHolderFactory
import app.list.setupRecyclerView
import app.pickuppoint.search.BackButtonListener
import app.pickuppoint.search.HideKeyboardThenPop
import app.pickuppoint.search.SearchFragmentBase
import app.pickuppoint.search.retry
import app.pickuppoint.search.showKeyboard
import app.ui.listeners.CardShapeItemDecoration
import callbacks.FragmentActionCallback
import com.google.android.material.shape.ShapeAppearanceModel
import fragmentresult.sendFragmentResult
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.core.presentation.recyclerview.DividerItemViewHolder
import app.addresssearch2.AddressSearchEffect
import app.addresssearch2.AddressSearchUiAction
import app.addresssearch2.AddressSearchViewModel
import app.addresssearch2.AddressSearchViewState
import app.addresssearch2.AddressSearchViewState.PlaceholderState
import pl.ixdavia.android.lokalnie.uipickuppointmap.R
import pl.ixdavia.android.lokalnie.uipickuppointmap.databinding.AddressSearchFragmentBinding
import pl.ixdavia.android.lokalnie.uipickuppointmap.databinding.AddressSearchNoSuggestionsStateBinding
import app.ui.viewholder.ContainerTransitions.inflateInto as inflatePlaceholder
import app.ui.viewholder.ContainerTransitions.showIn as showPlaceholder
import suggestions.SuggestionViewHolder
import suggestions.SuggestionViewHolderFactory
import textinput.bindDebouncedText
import brironor.observeEffectsOnFragment
import brironor.observeStateOnFragment

/**
 * Used for searching address
 */
class AddressSearchFragment : SearchFragmentBase(R.layout.address_search_fragment) {

    val binding by viewBinding(AddressSearchFragmentBinding::bind)

    /**
     * Scoped to this fragment through the androidx viewModels delegate, so the state survives
     * configuration changes but not removal of the fragment.
     */
    val viewModel by viewModels<AddressSearchViewModel>()

    override fun getTheme(): Int {
        return R.style.Theme_Allegrolokalnie_Map
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.toolbar) {
            // A submitted phrase bypasses the debounce and is launched in the view model's own
            // scope, so that work does not stop when this view is destroyed.
            setOnSubmitSearchListener { viewModel.launchWithState(viewModel.viewModelScope, SearchPhraseChangedReducer(it, viewModel)) }

            setOnNavigationClickListener(BackButtonListener(this@AddressSearchFragment))

            // Focus and keyboard are requested on every view creation so typing can start at once.
            editText.requestFocus()
            showKeyboard(editText)

            // Debounced text changes are collected in the fragment's lifecycleScope, so collection
            // stops when the fragment's lifecycle ends.
            editText.bindDebouncedText(
                lifecycleScope,
                FragmentActionCallback(this@AddressSearchFragment, 1)
            )
        }

        with(binding.suggestions) {
            // The size from grid_12_negative is applied only to the first item's top corners and
            // the last item's bottom corners, so the list is drawn as one card.
            val cornerSize = this@AddressSearchFragment.resources.getDimension(R.dimen.grid_12_negative)

            addItemDecoration(
                CardShapeItemDecoration(
                    firstItemShapeAppearanceModel = ShapeAppearanceModel.builder()
                        .setTopLeftCornerSize(cornerSize)
                        .setTopRightCornerSize(cornerSize)
                        .build(),
                    lastItemShapeAppearanceModel = ShapeAppearanceModel.builder()
                        .setBottomRightCornerSize(cornerSize)
                        .setBottomLeftCornerSize(cornerSize)
                        .build(),
                )
            )

            // One factory builds divider rows and one builds suggestion rows;
            // SuggestionClickListener routes a selected suggestion back to the view model.
            setupRecyclerView(
                adapter = AddressSuggestionsAdapter(
                    listOf<TypedListViewHolderFactory<out ListItem>>(
                        DividerItemViewHolder.Factory(
                            DividerItemViewHolder.Factory.Type.MATERIAL_CARD,
                            DividerItemViewHolder.MarginLayoutParams(2131165420, 2131165420)
                        ),
                        SuggestionViewHolder.SuggestionAdapterDelegate(
                            viewHolderClass = SuggestionViewHolder::class.java,
                            viewHolderFactory = SuggestionViewHolderFactory(onSuggestionSelected = SuggestionClickListener(this@AddressSearchFragment))
                        )
                    )
                )
            )

            // With no item animator, list updates from render are applied without change
            // animations.
            itemAnimator = null
        }

        // Both subscriptions are made after the adapter is set, which the cast in render depends
        // on.
        observeStateOnFragment(viewModel, ::render)

        observeEffectsOnFragment(viewModel, ::trigger)
    }

    private fun render(state: AddressSearchViewState) {
        // An EmptyListItem follows every suggestion and the last one is dropped, so separators sit
        // only between suggestions: [a, b, c] becomes a, E, b, E, c, which is five items. An empty
        // suggestion list stays empty.
        with(binding.suggestions) {
            (adapter as AddressSuggestionsAdapter).submitList(
                (
                    state.suggestions.map { suggestion ->
                        listOf<ListItem>(
                            AddressSearchUiAction.AddressSuggestion(suggestion),
                            EmptyListItem.INSTANCE,
                        )
                    }.flatten().dropLast(1)
                )
            )
        }

        // The placeholder is re-evaluated on every state, even when suggestions are shown.
        showHidePlaceholderOnStateChange(
            placeholderState = state.placeholderState,
            placeholderContainer = binding.placeholderContainer,
        )
    }

    /**
     * Only CloseFragmentWithResult is handled; every other effect is ignored.
     */
    private fun trigger(effect: AddressSearchEffect) {
        when (effect) {
            is AddressSearchEffect.CloseFragmentWithResult -> {
                // The result is sent before the pop, so the listener on address_search_request_key
                // gets the id under address_search_fragment_result.
                sendFragmentResult(
                    bundleOf("address_search_fragment_result" to effect.addressId),
                    this,
                    "address_search_request_key"
                )
                // Hiding the keyboard and popping run as a coroutine in lifecycleScope.
                lifecycleScope.launch(block = HideKeyboardThenPop(this, null))
            }

            else -> Unit
        }
    }

    private fun showHidePlaceholderOnStateChange(
        placeholderState: PlaceholderState?,
        placeholderContainer: View,
    ) {
        // A null state hides the container. Any non-null state shows it, including kinds not
        // matched below, which keep whatever view was last placed there.
        placeholderContainer.isVisible = placeholderState != null

        when (placeholderState) {
            is PlaceholderState.IdlePlaceholder -> {
                inflatePlaceholder(
                    layoutInflater,
                    binding.root,
                    binding.placeholderView,
                    R.layout.address_search_idle_state,
                    100,
                )
            }

            is PlaceholderState.ErrorPlaceholder -> {
                // A no-network error offers a retry through the view model. Any other error offers
                // a close button that hides the keyboard and pops the screen without sending a
                // result.
                when (placeholderState.error) {
                    is NoNetworkError ->
                        bindActionButton(
                            layoutInflater,
                            binding.root,
                            binding.placeholderView,
                            { viewModel.retry() },
                        )

                    else ->
                        bindCloseButton(
                            layoutInflater,
                            binding.root,
                            binding.placeholderView,
                            { lifecycleScope.launch(block = HideKeyboardThenPop(this@AddressSearchFragment, null)) },
                        )
                }
            }

            is PlaceholderState.NoSearchResults -> {
                // The view is inflated with attachToRoot false, so showPlaceholder can place it in
                // placeholderView. Its text is then set from address_search_no_addresses_found,
                // formatted with the search phrase.
                val view = layoutInflater.inflate(R.layout.address_search_no_suggestions_state, binding.root, false)
                showPlaceholder(binding.placeholderView, view, 200)

                // Binding fails with a NullPointerException if a required view is missing
                AddressSearchNoSuggestionsStateBinding.bind(view).noSuggestionsPlaceholderText.text =
                    getString(R.string.address_search_no_addresses_found, placeholderState.searchPhrase)
            }

            else -> Unit
        }
    }

    /**
     * This named type is what render casts the adapter to; any other adapter on the RecyclerView
     * would make that cast throw a ClassCastException.
     */
    inner class AddressSuggestionsAdapter(factories: List<TypedListViewHolderFactory<out ListItem>>) : TypedListAdapter(factories)
}
