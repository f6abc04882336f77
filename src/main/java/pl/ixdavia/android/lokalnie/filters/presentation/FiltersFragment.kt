/*
 * Shows the listing filter screen as one list built from the view model's state. The list has
 * sections for location and radius, for category with price, offer conditions, offer types and
 * delivery, and for any category parameters. onViewCreated wires each adapter delegate to a
 * callback that receives this fragment, hooks three buttons to view model calls, and subscribes
 * render to state and handleEffects to one-off actions. render rebuilds the whole item list for
 * every state and toggles the error placeholder, the list and the buttons, while handleEffects
 * turns actions into navigation. Back presses are caught in onCreate and handed to the view model.
 */
package pl.ixdavia.android.lokalnie.filters.presentation

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import bindings.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import app.core.error.AppError
import app.core.error.ErrorActionViews
import app.filters.adapter.CategoryItemHolder.CategoryItemDescriptor
import app.filters.adapter.CategoryViewHolder.CategoryViewHolderFactory
import app.filters.adapter.DeliverySectionViewHolder.DeliverySectionViewHolderFactory
import app.filters.adapter.FilterItemViewHolderFactory
import app.filters.adapter.IdDiffCallback
import app.filters.adapter.ItemIdComparator
import app.filters.adapter.LocationViewHolder.LocationDelegate
import app.filters.adapter.OfferConditionsViewHolder.OfferConditionsDelegate
import app.filters.adapter.OfferItemHolder.OfferItemDescriptor
import app.filters.adapter.OfferTypesViewHolder.OfferTypesDelegate
import app.filters.adapter.PriceRangeDiffCallback
import app.filters.adapter.PriceRangeViewHolder
import app.filters.adapter.PriceRangeViewHolder.PriceRangeAdapterDelegate
import app.filters.adapter.PriceRangeViewHolderFactory
import app.filters.adapter.RadiusListViewHolder.RadiusListDelegate
import app.filters.adapter.RangeInputViewHolder
import app.filters.adapter.RangeInputViewHolder.RangeInputViewHolderFactory
import app.filters.adapter.RangeItemContentsComparator
import app.filters.adapter.SelectableContentsComparator
import app.filters.adapter.SelectableHolderFactory
import app.filters.adapter.SelectableViewHolder
import app.filters.adapter.SelectableViewHolder.SelectableViewHolderFactory
import app.filters.adapter.SellerItemHolder.SellerItemDescriptor
import app.filters.FiltersFragmentArgs
import app.filters.FiltersResultObserver
import app.filters.HiltFiltersFragment
import app.filters.FiltersViewModelFactory
import app.filters.ToCategoriesFragment
import app.filters.ToChoiceFragment
import javax.inject.Inject
import app.list.TypedListViewHolderFactory
import app.list.ListItem
import app.list.TypedListAdapter
import app.list.setupRecyclerView
import app.routing.removeIfPresent
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel
import pl.ixdavia.android.lokalnie.filters.domain.model.DeliveryFilter
import pl.ixdavia.android.lokalnie.filters.domain.model.OfferType
import pl.ixdavia.android.lokalnie.filters.presentation.choice.SelectableParameterResult
import app.filters.listing.BasicFilters
import app.filters.listing.FilterItem
import app.filters.listing.FilterItem.ApplyItem
import app.filters.listing.FilterItem.CategoryItem
import app.filters.listing.FilterItem.ClearAllItem
import app.filters.listing.FilterItem.DeliveryFilterGroupItem
import app.filters.listing.FilterItem.DeliveryFilterGroupItem.DeliveryFilterItem
import app.filters.listing.FilterItem.LocationItem
import app.filters.listing.FilterItem.OfferConditionItem
import app.filters.listing.FilterItem.OfferConditionGroupItem
import app.filters.listing.FilterItem.OfferTypeItem
import app.filters.listing.FilterItem.OfferTypeGroupItem
import app.filters.listing.FilterItem.PriceRangeItem
import app.filters.listing.FilterItem.RadiusGroupItem
import app.filters.listing.FilterItem.RadiusGroupItem.RadiusItem
import app.filters.listing.FilterItem.ResetItem
import app.filters.listing.FilterAction as FiltersEffects
import app.filters.listing.FilterAction.OpenCategory
import app.filters.listing.FilterAction.OpenSelectableParameter
import app.filters.listing.FilterAction.ResetCategories
import app.filters.listing.FilterAction.ResetParameters
import app.filters.listing.FiltersViewModel
import app.filters.listing.FiltersViewState
import app.filters.listing.ParameterItemMapper
import app.filters.listing.ParametersInput
import pl.ixdavia.android.lokalnie.uilisting.R
import pl.ixdavia.android.lokalnie.uilisting.databinding.FilterFragmentBinding
import brironor.observeEffectsOnFragment
import brironor.observeStateOnFragment

@AndroidEntryPoint
class FiltersFragment : HiltFiltersFragment(R.layout.filter_fragment) {

    /**
     * Typed navigation arguments for this destination, read lazily from the fragment's arguments
     * on first access.
     */
    internal val args by navArgs<FiltersFragmentArgs>()

    internal val binding by viewBinding(FilterFragmentBinding::bind)

    @Inject
    lateinit var viewModelFactory: FiltersViewModel.Factory

    /**
     * Scoped to the listing_nav_graph back stack entry, so every destination in that graph shares
     * this one instance; accessing it throws if that graph is not on the back stack.
     */
    internal val sharedParamsViewModel by navGraphViewModels<SharedListingParamsViewModel>(R.id.listing_nav_graph)

    /**
     * Scoped to this fragment and created through FiltersViewModelFactory built with this
     * fragment; render, the click listeners and the back callback all talk to this instance.
     */
    internal val filtersViewModel: FiltersViewModel by viewModels {
        FiltersViewModelFactory(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with the fragment as lifecycle owner, so it intercepts back only while the
        // fragment is at least started and is removed when the fragment is destroyed. Enabled from
        // the start, it consumes each back press on this screen, so nothing is popped here and the
        // response is left to the view model.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    clearFocusAndReset()
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Each delegate pairs a row type with callbacks that all receive this fragment, so
            // clicks flow back through it to the view models. For price ranges itemsMatch always
            // returns true, so any two price range items count as the same row and only
            // PriceRangeDiffCallback decides whether its contents changed.
            filters.setupRecyclerView(
                FiltersAdapter(
                    listOf(
                        SellerItemDescriptor.DESCRIPTOR,
                        CategoryItemDescriptor.DESCRIPTOR,
                        OfferItemDescriptor.DESCRIPTOR,
                        LocationDelegate(
                            onClickLocation = ResetFiltersAction(this@FiltersFragment)
                        ),
                        RadiusListDelegate(
                            onClickRadius = SelectedCountCallback(this@FiltersFragment),
                            topPadding = R.dimen.filters_horizontal_padding,
                            bottomPadding = R.dimen.filters_horizontal_padding
                        ),
                        CategoryViewHolderFactory(
                            onClickCategory = ApplyFiltersAction(this@FiltersFragment)
                        ),
                        PriceRangeAdapterDelegate(
                            viewHolderClass = PriceRangeViewHolder::class.java,
                            inflaterFunction = PriceRangeViewHolderFactory(
                                onChangePriceRange = PriceRangeChangedCallback(this@FiltersFragment),
                                consumeFocus = ResetSelectionAction(this@FiltersFragment)
                            ),
                            itemsMatch = { _, _ -> true },
                            contentsMatch = PriceRangeDiffCallback
                        ),
                        OfferTypesDelegate(
                            onClickOfferType = OfferTypeToggledCallback(this@FiltersFragment)
                        ),
                        OfferConditionsDelegate(
                            onClickOfferCondition = OfferConditionToggledCallback(this@FiltersFragment)
                        ),
                        DeliverySectionViewHolderFactory(
                            onSelectDelivery = DeliveryFilterToggledCallback(this@FiltersFragment)
                        ),
                        SelectableViewHolderFactory(
                            modelType = SelectableViewHolder::class.java,
                            viewBinderTemplate = SelectableHolderFactory(
                                onClickSelectable = ItemSelectedCallback(this@FiltersFragment)
                            ),
                            sameIdComparator = ItemIdComparator,
                            sameContentsComparator = SelectableContentsComparator
                        ),
                        RangeInputViewHolderFactory(
                            modelType = RangeInputViewHolder::class.java,
                            viewBinderTemplate = FilterItemViewHolderFactory(
                                onItemClick = RangeItemChangeHandler(this@FiltersFragment)
                            ),
                            sameIdComparator = IdDiffCallback,
                            sameContentsComparator = RangeItemContentsComparator
                        )
                    )
                )
            )

            // The three controls differ: showResults calls accept, the toolbar navigation icon
            // calls close, and button calls applyFilters, with button's enabled state set in
            // render.
            showResults.setOnClickListener { filtersViewModel.accept() }

            toolbar.setNavigationOnClickListener { filtersViewModel.close() }

            button.setOnClickListener { filtersViewModel.applyFilters() }

            // State and effects are observed separately: render redraws from each full state,
            // while handleEffects receives one-off navigation actions.
            observeStateOnFragment(filtersViewModel, ::render)

            observeEffectsOnFragment(filtersViewModel, ::handleEffects)
        }
    }

    private fun render(state: FiltersViewState) {
        state.apply {
            // On error no list is submitted; the previous items stay in the adapter, but the list
            // is hidden further down.
            if (error != null) {
                when (error) {
                    is AppError.NoNetworkError -> ErrorActionViews.bindActionButton(
                        layoutInflater, binding.root, binding.placeholderError,
                        action = { filtersViewModel.retry() }
                    )
                    else -> ErrorActionViews.bindCloseButton(
                        layoutInflater, binding.root, binding.placeholderError,
                        action = { findNavController().popBackStack() }
                    )
                }
            } else {
                // The cast holds because onViewCreated installs a FiltersAdapter on this list; any
                // other adapter type would throw here.
                val adapter = binding.filters.adapter as FiltersAdapter

                val items = when {
                    // While loading, the list holds just two ClearAllItem entries instead of the
                    // real sections.
                    progress -> (1..2).map { ClearAllItem }
                    else -> buildList<ListItem> {
                        // Each section starts with ApplyItem and ends with ResetItem;
                        // filterNotNull drops groups that resolve to null.
                        addAll(
                            listOf(
                                ApplyItem,
                                basicFilters.location?.let {
                                    // A set location becomes a selected item carrying its slug and
                                    // name; otherwise a default LocationItem is shown.
                                    LocationItem(it.slug, it.name, true)
                                } ?: LocationItem(),
                                basicFilters.location?.let {
                                    // Radius choices appear only when a location is set. Each
                                    // available radius is marked selected when it equals
                                    // searchRadius: radiuses 5, 10 and 25 with searchRadius 10
                                    // select only 10. Without a location this entry is null and is
                                    // dropped.
                                    RadiusGroupItem(
                                        availableRadiuses.map { radius ->
                                            RadiusItem(
                                                radius, radius == basicFilters.searchRadius
                                            )
                                        }
                                    )
                                },
                                ResetItem
                            ).filterNotNull()
                        )

                        addAll(
                            listOf(
                                ApplyItem,
                                basicFilters.category?.let {
                                    // A chosen category becomes a selected item with its id and
                                    // name; otherwise a default CategoryItem is shown.
                                    CategoryItem(it.id, it.name, true)
                                } ?: CategoryItem(),
                                PriceRangeItem(
                                    currentFromValue = basicFilters.priceRange.fromValue,
                                    currentToValue = basicFilters.priceRange.toValue,
                                    isFromInputValid = basicFilters.priceRangeValidation.isFromInputValid,
                                    isToInputValid = basicFilters.priceRangeValidation.isToInputValid,
                                    inputErrorType = basicFilters.priceRangeValidation.inputErrorType,
                                    setFocus = focusOnPriceRange
                                ),
                                if ((basicFilters.category?.supportedOfferConditions
                                        ?: availableOfferConditions).isNotEmpty()) {
                                        // The category's supported conditions take precedence.
                                        // With no category, or with a null list,
                                        // availableOfferConditions is used. The group is omitted
                                        // when the chosen collection is empty, and each condition
                                        // is checked when basicFilters.offerConditions contains
                                        // it.
                                        OfferConditionGroupItem(
                                            (basicFilters.category?.supportedOfferConditions
                                                ?: availableOfferConditions).map {
                                                OfferConditionItem(
                                                    it,
                                                    basicFilters.offerConditions.contains(it)
                                                )
                                            }
                                        )

                                } else {
                                    null
                                },
                                if (basicFilters.category?.supportedOfferTypes?.isEmpty() != true) {
                                    // The test ?.isEmpty() != true keeps the group unless a
                                    // category lists an empty set. No category or a null set falls
                                    // back to BUY_NOW, BIDDING and CLASSIFIED, while an empty set
                                    // makes isEmpty() true and yields null.
                                    OfferTypeGroupItem(
                                        (basicFilters.category?.supportedOfferTypes
                                            ?: setOf(OfferType.BUY_NOW, OfferType.BIDDING, OfferType.CLASSIFIED)).map {
                                            OfferTypeItem(
                                                it,
                                                basicFilters.offerTypes.contains(it)
                                            )
                                        }
                                    )
                                } else {
                                    null
                                },
                                if (basicFilters.category?.supportedDeliveryFilters?.isEmpty() != true) {
                                    // Same rule as offer types, with SMART as the only fallback; a
                                    // category whose supportedDeliveryFilters is empty hides this
                                    // section.
                                    DeliveryFilterGroupItem(
                                        (basicFilters.category?.supportedDeliveryFilters
                                            ?: setOf(DeliveryFilter.SMART)).map {
                                            DeliveryFilterItem(
                                                it,
                                                basicFilters.deliveryFilters.contains(it)
                                            )
                                        }
                                    )
                                } else {
                                    null
                                },
                                ResetItem
                            ).filterNotNull()
                        )
                        // The parameters section is added only when parameters is non-empty;
                        // otherwise emptyList adds nothing, so no ApplyItem or ResetItem appears
                        // without parameters between them.
                        addAll(
                            parameters.takeIf { it.isNotEmpty() }?.run {
                                buildList<ListItem> {
                                    addAll(
                                        listOf(ApplyItem)
                                    )

                                    // The mapper is built from the whole state (this@apply), so it
                                    // can read more than the two definitions passed on each call.
                                    val toFilterItem =
                                        ParameterItemMapper(this@apply)
                                    // Each parameter is mapped together with the one that follows it
                                    var remaining = parameters
                                    // Worked example: for parameters [a, b, c] the loop calls the
                                    // mapper with (a, b), (b, c) and (c, null), since
                                    // nextDefinition is the first element left after removing the
                                    // current one.
                                    while (remaining.isNotEmpty()) {
                                        val definition = remaining.first()
                                        val nextDefinition =
                                            (remaining - definition).firstOrNull()
                                        // minus removes the first element equal to definition,
                                        // which is the current first element. One element goes per
                                        // pass, so the loop ends after as many passes as there are
                                        // parameters.
                                        remaining = remaining - definition
                                        add(toFilterItem(definition, nextDefinition))
                                    }

                                    addAll(
                                        listOf(ResetItem)
                                    )
                                }
                            } ?: emptyList()
                        )
                    }
                }

                // The full list is resubmitted on every state; which rows rebind depends on the id
                // and contents comparators each delegate was given in onViewCreated.
                adapter.submitList(items)
            }

            // With an error and no progress, only the placeholder shows. Progress hides the
            // placeholder and showResults, and the list stays visible whenever there is no error.
            binding.placeholderError.isVisible = error != null && !progress
            binding.filters.isVisible = error == null
            binding.showResults.isVisible = error == null && progress.not()

            // Something counts as selected when basicFilters differs from BasicFilters.DEFAULT or
            // parametersInput differs from ParametersInput.EMPTY, compared by equality.
            val isAnyFilterSelected = basicFilters != BasicFilters.DEFAULT ||
                    parametersInput != ParametersInput.EMPTY

            // The button stays disabled while loading or on error, even when filters are selected.
            binding.button.isEnabled = isAnyFilterSelected && error == null && !progress
        }
    }

    private fun handleEffects(effect: FiltersEffects) {
        when (effect) {
            is OpenCategory -> {
                // OpenCategory passes its category to removeIfPresent wrapped in
                // ToCategoriesFragment; ResetCategories passes an ActionOnlyNavDirections for
                // action_filters_to_location.
                findNavController().removeIfPresent(ToCategoriesFragment(effect.category))
            }
            is ResetCategories -> findNavController().removeIfPresent(
                ActionOnlyNavDirections(R.id.action_filters_to_location)
            )
            is OpenSelectableParameter -> {
                // The observer is attached before the navigation call, while currentBackStackEntry
                // is still this screen's entry. removeObservers runs first so repeated
                // OpenSelectableParameter effects do not stack observers, and the observer is
                // bound to that entry's lifecycle under the key choice_data_key.
                findNavController().currentBackStackEntry?.let { entry ->
                    val choiceData = entry.savedStateHandle
                        .getLiveData<SelectableParameterResult>("choice_data_key")
                    choiceData.removeObservers(entry)
                    choiceData.observe(entry, FiltersResultObserver(this))
                }

                findNavController().removeIfPresent(ToChoiceFragment(effect.data))
            }
            is ResetParameters -> findNavController().popBackStack()
        }
    }

    /**
     * Focus is cleared on the root first, so any focused input in the list loses focus before the
     * view model handles the back press.
     */
    private fun clearFocusAndReset() {
        binding.root.clearFocus()

        filtersViewModel.backPressed()
    }

    /**
     * Adds nothing to TypedListAdapter; render casts the list's adapter to this type before
     * submitting items.
     */
    inner class FiltersAdapter(delegates: List<TypedListViewHolderFactory<*>>) : TypedListAdapter(delegates)
}
