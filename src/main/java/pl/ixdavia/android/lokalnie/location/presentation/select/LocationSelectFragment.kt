/*
 * Shows a list for picking a location and a search radius, and forwards every pick to a
 * fragment-scoped view model. Clicks from the recycler view's delegates go to that view model.
 * Each new state it emits is turned into a fresh item list and submitted to the adapter. One-off
 * effects from the view model drive navigation. A second view model is resolved from the listing
 * graph's back stack entry rather than from this fragment.
 */
package pl.ixdavia.android.lokalnie.location.presentation.select

import location.select.adapters.LocationViewHolder
import location.select.adapters.SearchViewHolder
import location.select.adapters.SelectionViewHolder
import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.listeners.CardShapeItemDecoration
import androidx.navigation.ActionOnlyNavDirections
import app.filters.adapter.RadiusListViewHolder
import app.filters.listing.FilterItem.RadiusGroupItem
import app.filters.listing.FilterItem.RadiusGroupItem.RadiusItem
import fragment.BaseHiltFragment
import fragment.LocationSelectViewModelFactory
import javax.inject.Inject
import app.list.ListItem
import app.list.TypedListAdapter
import app.list.TypedListViewHolderFactory
import androidx.navigation.fragment.findNavController
import app.routing.removeIfPresent as navigateSafely
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel
import location.select.LocationSelectItem.LocationItem.LocationLastSelectedItem
import location.select.LocationSelectItem.LocationItem.LocationWholePolandItem
import location.select.LocationSelectItem.NoLocationItem
import location.select.LocationSelectViewModel
import location.select.NavigationEvent
import pl.ixdavia.android.lokalnie.uilisting.R
import pl.ixdavia.android.lokalnie.uilisting.databinding.LocationSelectFragmentBinding
import brironor.observeEffectsOnFragment
import brironor.observeStateOnFragment
import viewbinding.viewBinding

@AndroidEntryPoint
class LocationSelectFragment : BaseHiltFragment(R.layout.location_select_fragment) {

    // The shared view model is scoped to the listing navigation graph.
    private val navBackStackEntry by lazy { findNavController().getBackStackEntry(R.id.listing_nav_graph) }

    @Inject
    internal lateinit var viewModelFactory: LocationSelectViewModel.Factory

    /**
     * The three lambdas run only on first access, so the graph's back stack entry is looked up
     * lazily; at that moment the fragment must be inside a NavController whose back stack contains
     * listing_nav_graph, or getBackStackEntry throws IllegalArgumentException.
     */
    @Suppress("unused")
    internal val filterStateViewModel: SharedListingParamsViewModel by createViewModelLazy(
        SharedListingParamsViewModel::class,
        { navBackStackEntry.viewModelStore },
        { navBackStackEntry.defaultViewModelCreationExtras },
        { navBackStackEntry.defaultViewModelProviderFactory }
    )
    /**
     * Scoped to this fragment, unlike filterStateViewModel, so its state is kept only in this
     * destination's view model store.
     */
    private val viewModel: LocationSelectViewModel by viewModels { LocationSelectViewModelFactory(this) }

    private val binding by viewBinding(LocationSelectFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Both the toolbar's navigation icon and the button pop this screen directly, without
            // passing through the view model.
            toolbar.setNavigationOnClickListener { findNavController().popBackStack() }

            button.setOnClickListener { findNavController().popBackStack() }

            with(recyclerView) {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                // Each delegate renders one item type: search taps call onSearchClick, both
                // selection and location rows call selectLocation, and radius chips call
                // selectRadius using the two spacing dimensions.
                adapter = LocationAdapter(
                    listOf(
                        SearchViewHolder.SearchDelegate { viewModel.onSearchClick() },
                        SelectionViewHolder.SelectionDelegate { item -> viewModel.selectLocation(item) },
                        LocationViewHolder.LocationDelegate { item -> viewModel.selectLocation(item) },
                        RadiusListViewHolder.RadiusListDelegate(
                            { radius -> viewModel.selectRadius(radius) },
                            R.dimen.radius_list_item_spacing,
                            R.dimen.radius_list_edge_padding
                        )
                    )
                )

                // getDimension returns pixels, and this one value sets the rounded corners of both
                // shapes below.
                val radius = this@LocationSelectFragment.resources.getDimension(R.dimen.dimen_dp_broad)

                // Rounded top corners for the first item, rounded bottom corners for the last one.
                val firstItemShape = ShapeAppearanceModel.builder()
                    .setTopLeftCorner(RoundedCornerTreatment())
                    .setTopLeftCornerSize(AbsoluteCornerSize(radius))
                    .setTopRightCorner(RoundedCornerTreatment())
                    .setTopRightCornerSize(AbsoluteCornerSize(radius))
                    .setBottomRightCornerSize(AbsoluteCornerSize(0f))
                    .setBottomLeftCornerSize(AbsoluteCornerSize(0f))
                    .build()

                val lastItemShape = ShapeAppearanceModel.builder()
                    .setBottomLeftCorner(RoundedCornerTreatment())
                    .setBottomLeftCornerSize(AbsoluteCornerSize(radius))
                    .setBottomRightCorner(RoundedCornerTreatment())
                    .setBottomRightCornerSize(AbsoluteCornerSize(radius))
                    .setTopLeftCornerSize(AbsoluteCornerSize(0f))
                    .setTopRightCornerSize(AbsoluteCornerSize(0f))
                    .build()

                // The decoration receives the top-rounded and bottom-rounded shapes, so the list
                // reads as one card.
                addItemDecoration(CardShapeItemDecoration(firstItemShape, lastItemShape))
            }
        }

        // Every state rebuilds the whole list in a fixed order: no-location item, whole-country
        // item, the optional last-selected item, then the optional radius group.
        observeStateOnFragment(viewModel) {
            (binding.recyclerView.adapter as LocationAdapter).submitList(
                buildList {
                    add(NoLocationItem)
                    // The whole-country row counts as selected exactly when no location is
                    // selected.
                    add(LocationWholePolandItem(it.selectedLocation == null))
                    // The last-selected row appears only when one exists, and it is marked
                    // selected when its slug equals the selected location's slug; with no selected
                    // location the comparison is against null and yields false.
                    if (it.lastSelectedLocation != null) {
                        add(
                            LocationLastSelectedItem(
                                it.lastSelectedLocation.slug,
                                it.lastSelectedLocation.name,
                                it.lastSelectedLocation.county,
                                it.lastSelectedLocation.state,
                                it.selectedLocation?.slug == it.lastSelectedLocation.slug
                            )
                        )
                    }
                    // Radius chips appear only for a selected location with a non-empty slug. Each
                    // available radius is compared after toInt(): a value whose toInt() is 10 is
                    // marked selected when selectedRadius is 10.
                    if (!it.selectedLocation?.slug.isNullOrEmpty()) {
                        add(
                            RadiusGroupItem(
                                it.availableRadiuses.map { availableRadius ->
                                    RadiusItem(
                                        availableRadius.toInt(),
                                        it.selectedRadius == availableRadius.toInt()
                                    )
                                }
                            )
                        )
                    }
                }
            )
        }

        observeEffectsOnFragment(viewModel) {
            when (it) {
                // Cancel and Confirm are matched against their single instances, so any other
                // event does nothing here.
                NavigationEvent.Cancel.instance -> findNavController().navigateSafely(ActionOnlyNavDirections(R.id.searchLocationListingFragment))
                NavigationEvent.Confirm.instance -> findNavController().popBackStack()
            }
        }
    }

    /**
     * Adds nothing to TypedListAdapter; the state observer casts the recycler's adapter to this
     * type, so both must stay in step.
     */
    private inner class LocationAdapter(items: List<TypedListViewHolderFactory<out ListItem>>) : TypedListAdapter(items)
}
