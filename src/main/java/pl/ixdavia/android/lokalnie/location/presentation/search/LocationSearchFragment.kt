/*
 * Runs a location search screen: the search field's debounced text goes to the search view model,
 * whose states come back through render and whose effects come back through handleEffects. render
 * turns suggestions into rows for localitiesAdapter, and the adapter's text-card rows pass the
 * tapped slug to SlugSearchHandler, which selects it on the same view model. The retry buttons of
 * both error panels resend whatever the field currently holds. A hide-keyboard effect ends the
 * flow by popping back past the location picker.
 */
package pl.ixdavia.android.lokalnie.location.presentation.search

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.common.viewBinding
import app.core.error.AppError
import app.entity.adapter.EntityAdapter
import app.entity.adapter.TextCardViewHolder
import app.list.ListItem
import app.list.EmptyListItem
import app.list.ShowElevationOnScrollBehavior
import app.list.TypedListAdapter
import app.list.TypedListViewHolderFactory
import app.list.setupRecyclerView
import com.google.android.material.transition.MaterialElevationScale
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import location.listeners.LocationSearchHiltFragment
import location.listeners.SearchViewModelFactory
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel
import pl.ixdavia.android.lokalnie.core.presentation.recyclerview.DividerItemViewHolder
import pl.ixdavia.android.lokalnie.location.presentation.search.model.LocationSearchEffects
import locationsearch.LocationSearchViewModel
import locationsearch.LocationSearchViewState
import locationsearch.SearchEffect
import pl.ixdavia.android.lokalnie.uilisting.R
import pl.ixdavia.android.lokalnie.uilisting.databinding.LocationSearchFragmentBinding
import brironor.observeEffectsOnFragment
import brironor.observeStateOnFragment

@AndroidEntryPoint
class LocationSearchFragment : LocationSearchHiltFragment(R.layout.location_search_fragment) {

    private val binding by viewBinding(LocationSearchFragmentBinding::bind)

    @Inject
    lateinit var showElevationOnScrollBehavior: ShowElevationOnScrollBehavior

    @Inject
    lateinit var viewModelFactory: LocationSearchViewModel.Factory

    internal val sharedViewModel = navGraphViewModels<SharedListingParamsViewModel>(R.id.listing_nav_graph)

    /**
     * Scoped to this fragment, and built by SearchViewModelFactory from the fragment itself, so
     * SlugSearchHandler reaches this same instance.
     */
    internal val searchViewModel: LocationSearchViewModel by viewModels { SearchViewModelFactory(this) }

    /**
     * Card-style divider whose margins are dimension resource ids, not pixel values.
     */
    private val factory = DividerItemViewHolder.Factory(
        type = DividerItemViewHolder.Factory.Type.MATERIAL_CARD,
        margins = DividerItemViewHolder.MarginLayoutParams(
            marginStart = R.dimen.profile_divider_horiz_margin,
            marginEnd = R.dimen.profile_divider_horiz_margin,
            marginBottom = R.dimen.dimen24,
            marginTop = R.dimen.dimen24
        )
    )
    /**
     * Rows are served by the entity descriptor, the divider factory and text cards whose clicks go
     * to SlugSearchHandler.
     */
    private val localitiesAdapter =
        LocalitiesAdapter(
            listOf(
                EntityAdapter.Descriptor.DESCRIPTOR,
                factory,
                TextCardViewHolder.TextCardAdapter(SlugSearchHandler(this)),
            )
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both transitions target the content card: it grows on entry and shrinks on return.
        val transitionId = R.id.contentCard
        enterTransition = MaterialElevationScale(/* growing= */ true).apply {
            addTarget(transitionId)
        }
        returnTransition = MaterialElevationScale(/* growing= */ false).apply {
            addTarget(transitionId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The keyboard opens as soon as the view exists, so the user can type at once.
        showKeyboard(binding.searchLocation)
        binding.localities.setupRecyclerView(localitiesAdapter, 1)

        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // Each debounced change of the field starts a new search with the full text.
        binding.searchLocation.bindDebouncedText(lifecycleScope) {
            searchViewModel.searchLocations(it)
        }
        // Retry repeats the search for the text now in the field, not the text that failed.
        binding.noNetworkError.button.setOnClickListener { searchViewModel.searchLocations(binding.searchLocation.text.toString()) }
        binding.smthWentWrongError.button.setOnClickListener { searchViewModel.searchLocations(binding.searchLocation.text.toString()) }

        // render is called for each state and handleEffects for each one-off effect.
        observeEffectsOnFragment(this, searchViewModel, ::handleEffects)
        observeStateOnFragment(this, searchViewModel, ::render)

        // Tied to the view lifecycle, so the scroll elevation setup waits until the view is
        // started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            showElevationOnScrollBehavior.showElevationOnScroll(
                binding.localities,
                localitiesAdapter,
                binding.searchContainer,
                0,
            )
        }
    }

    private fun handleEffects(effect: LocationSearchEffects) {
        when (effect) {
            // Effects are handled only when the view model emits HideKeyboard, so other effect
            // types need a new branch here.
            LocationSearchEffects.HideKeyboard -> {
                hideKeyboard(binding.searchLocation)
                // inclusive = true also pops the location picker that opened this search.
                findNavController().popBackStack(R.id.locationSelectFragment, true)
            }
        }
    }

    private fun render(state: LocationSearchViewState) {
        // A not-found result replaces the whole list with a single Idle row.
        localitiesAdapter.submitList(if (!state.notFoundLocality) {
            // Each suggestion yields a row plus a separator, and dropLast removes the final
            // separator, so 3 suggestions give 6 items trimmed to 5.
            state.suggestions.flatMap { suggestion ->
                // Localities sharing a name within one region are told apart by their district
                val label = if (suggestion.name == suggestion.district) {
                    ""
                } else if (state.suggestions.count { it.name == suggestion.name && it.region == suggestion.region } != 1) {
                    "${suggestion.district}, ${suggestion.region}"
                } else {
                    // For example, two same-named places in one region both get "district,
                    // region", while a unique name gets only its region, and a name equal to its
                    // district gets no label.
                    suggestion.region
                }
                listOf(SearchEffect.LocationSuggestionItem(suggestion.slug, suggestion.name, label)) + EmptyListItem.INSTANCE
            }.dropLast(1)
        } else {
            listOf(SearchEffect.Idle)
        })

        with(binding) {
            // No-network errors show only their own panel, any other non-null error shows the
            // generic panel, and null hides both.
            val basicError = state.basicError
            noNetworkError.root.isVisible = basicError is AppError.NoNetworkError
            smthWentWrongError.root.isVisible = basicError != null && basicError !is AppError.NoNetworkError
        }
    }

    /**
     * Adds nothing to TypedListAdapter beyond its fixed list of view-holder factories.
     */
    inner class LocalitiesAdapter(
        viewHolderFactories: List<TypedListViewHolderFactory<out ListItem>>
    ) : TypedListAdapter(viewHolderFactories)
}
