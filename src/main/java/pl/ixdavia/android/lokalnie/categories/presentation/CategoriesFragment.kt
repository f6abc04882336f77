/*
 * Shows a category picker as a list of typed rows and sends the chosen category back to the screen
 * that opened it. `onViewCreated` wires the adapter delegates, card-shape decoration, toolbar and
 * back handling, then subscribes `render` to view states and `handleEffects` to one-off effects
 * from `CategoriesViewModel`. `render` flattens each state into adapter items and picks an error
 * placeholder. `handleEffects` posts the fragment result under the caller's request key before
 * popping the back stack, so the caller receives it when it resumes.
 */
package pl.ixdavia.android.lokalnie.categories.presentation

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.categories3.CategoriesEffect as CategoriesEffects
import app.categories3.CategoriesEvent
import app.categories3.CategoriesViewModel
import app.categories3.CategoriesViewState
import app.categories3.IsCategoryWithoutParent
import app.categories3.IsRootCategory
import app.categories3.NoCategoriesError
import app.categories3.PopCategoryMapper
import app.categories3.ResetSearchParamsUpdate
import categories2.CategoriesBackCallback
import categories2.CategoriesFragmentArgs
import categories2.CategoriesHiltFragment
import categories2.CategoriesViewModelFactory
import category.adapter.AllCategoriesFactory
import category.adapter.AllCategoriesViewHolder
import category.adapter.CategoryDiffCallback
import category.adapter.CategoryHeaderFactory
import category.adapter.CategoryHeaderViewHolder
import category.adapter.CategoryItemFactory
import category.adapter.CategoryItemViewHolder
import category.adapter.PopCategoryFactory
import category.adapter.PopCategoryViewHolder
import com.google.android.material.shape.ShapeAppearanceModel
import bindings.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui.listeners.CardShapeItemDecoration
import app.core.error.ErrorActionViews
import app.core.error.AppError as ViewError
import footer.FooterItem
import footer.FooterViewHolder
import javax.inject.Inject
import app.list.EmptyListItem
import app.list.TypedListViewHolderFactory
import app.list.TypedListAdapter
import app.list.setupRecyclerView
import listutils.insertItemIf
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel
import pl.ixdavia.android.lokalnie.core.presentation.recyclerview.DividerItemViewHolder
import pl.ixdavia.android.lokalnie.uilisting.R
import brironor.observeEffectsOnFragment
import brironor.observeStateOnFragment
import transitions.ViewTransitions
import viewbinding.CategoriesEmptyStateLayoutBinding
import viewbinding.CategoriesFragmentBinding

/**
 * Hilt-injected fragment that turns `CategoriesViewModel` state into the category list and effects
 * into navigation.
 */
@AndroidEntryPoint
class CategoriesFragment : CategoriesHiltFragment(R.layout.categories_fragment) {
    @Inject
    lateinit var viewModelFactory: CategoriesViewModel.Factory

    /**
     * Navigation arguments, read lazily from the fragment's arguments; `handleEffects` uses them
     * only for `resultRequestKey`.
     */
    internal val stateViewModel: CategoriesFragmentArgs by navArgs()

    /**
     * Scoped to listing_nav_graph, so this instance is shared with the other destinations in that
     * graph.
     */
    internal val sharedParamsViewModel: SharedListingParamsViewModel by navGraphViewModels(R.id.listing_nav_graph)

    /**
     * The binding is only valid between view creation and destruction, so it is used only from
     * `onViewCreated` and the observers it starts.
     */
    private val binding by viewBinding(CategoriesFragmentBinding::bind)

    /**
     * Internal members get a mangled JVM getter name, so this pins it to `getCategoriesViewModel`
     * for callers outside Kotlin.
     */
    @get:JvmName("getCategoriesViewModel")
    internal val categoriesViewModel: CategoriesViewModel by viewModels({ this }) {
        CategoriesViewModelFactory(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Each delegate handles one row type that `render` can emit, and most receive an action
        // object holding this fragment so their clicks can reach it.
        binding.recyclerView.setupRecyclerView(
            CategoriesAdapter(
                listOf(
                    DividerItemViewHolder.Factory(
                        DividerItemViewHolder.Factory.Type.MATERIAL_CARD,
                        DividerItemViewHolder.MarginLayoutParams(
                            R.dimen.divider_item_horizontal_margins,
                            R.dimen.divider_item_horizontal_margins,
                            R.dimen.divider_item_vertical_margins,
                            R.dimen.divider_item_vertical_margins,
                        ),
                    ),
                    FooterViewHolder.FooterDelegate(),
                    AllCategoriesViewHolder.AllCategoriesDelegate(
                        AllCategoriesViewHolder::class.java,
                        AllCategoriesFactory(
                            ReloadCategoriesAction(this),
                        ),
                    ),
                    PopCategoryViewHolder.PopCategoryDelegate(
                        PopCategoryViewHolder::class.java,
                        PopCategoryFactory(
                            CategorySelectedAction(this),
                        ),
                    ),
                    CategoryHeaderViewHolder.CategoryHeaderDelegate(
                        CategoryHeaderViewHolder::class.java,
                        CategoryHeaderFactory(
                            OpenCategoryAction(this),
                        ),
                    ),
                    CategoryItemViewHolder.CategoryItemDelegate(
                        CategoryItemViewHolder::class.java,
                        CategoryItemFactory(
                            CategoryClickAction(this),
                        ),
                        CategoryDiffCallback,
                    ),
                ),
            ),
        )
        // With no item animator, each `submitList` diff is applied immediately rather than
        // animated.
        binding.recyclerView.itemAnimator = null

        // `getDimension` returns the radius already converted to pixels, as the shape builder
        // expects.
        val rmi = resources
            .getDimension(R.dimen.card_corner_radius_recycler_view_item)

        val recyclerViewCardShape = ShapeAppearanceModel.Builder()
            .setAllCornerSizes(rmi)
            .build()

        // Only the top corners stay rounded, for the first row of a card group.
        val firstItemShape = recyclerViewCardShape
            .toBuilder()
            .setBottomLeftCornerSize(0.0f)
            .setBottomRightCornerSize(0.0f)
            .build()

        // Only the bottom corners stay rounded, for the last row of a card group.
        val lastItemShape = recyclerViewCardShape
            .toBuilder()
            .setTopLeftCornerSize(0.0f)
            .setTopRightCornerSize(0.0f)
            .build()

        binding.recyclerView.addItemDecoration(
            CardShapeItemDecoration(
                firstItemShape,
                lastItemShape,
            ),
        )

        // The toolbar's up arrow leaves the picker without posting any result.
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        // Bound to `viewLifecycleOwner`, so the callback is removed when the view is destroyed and
        // is not registered twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            CategoriesBackCallback(this),
        )

        // Both observers are started after the adapter is set, because `render` casts
        // `recyclerView.adapter` to `CategoriesAdapter`.
        observeStateOnFragment(categoriesViewModel, ::render)
        observeEffectsOnFragment(categoriesViewModel, ::handleEffects)
    }

    private fun render(viewState: CategoriesViewState) {
        binding.apply {
            // A null `categoryTitle` falls back to the generic categories title.
            toolbar.title = viewState.categoryTitle ?: getString(R.string.categories_title)
            (binding.recyclerView.adapter as CategoriesAdapter).submitList(
                with(viewState) {
                    when {
                        // While loading, or with no categories, the list is cleared entirely, so
                        // no header or footer rows appear either.
                        progress || categories.isEmpty() -> emptyList()
                        else -> {
                            // This local copy lets the compiler smart-cast `activeCategory` to
                            // non-null inside the `let` below, which a state property would not
                            // allow.
                            val activeCategory = activeCategory

                            // Produces the `AllCategories` row plus an `EmptyListItem` only at the
                            // top level with a selected id. For example, null `activeCategory` and
                            // selected id "12" give two items; an id of "" or null gives none.
                            val selectedCats = selectedCategory?.id
                                .takeIf { activeCategory == null && !it.isNullOrEmpty() }
                                ?.let { listOf(CategoriesEvent.AllCategories(totalOfferCount)) + EmptyListItem.INSTANCE }
                                ?: emptyList()

                            // Non-empty only when a category is active. It holds an optional
                            // parent row, the no-category row and an `EmptyListItem` when their
                            // predicates hold, then the active category's header marked selected
                            // if its id matches, then an `EmptyListItem`.
                            val popCategoryProLaunch = activeCategory
                                ?.let {
                                    val parentCategories = (parentCategory?.let { listOf(PopCategoryMapper(it)) } ?: emptyList())
                                        .insertItemIf(
                                            CategoriesEvent.PopCategory.noCategory,
                                            IsRootCategory(activeCategory, parentCategory, viewState)
                                        )

                                    parentCategories.insertItemIf(
                                        EmptyListItem.INSTANCE,
                                        IsCategoryWithoutParent(parentCategory, activeCategory, viewState)
                                    ) + listOf(
                                        CategoriesEvent.ParentCategory(
                                            activeCategory,
                                            selectedCategory?.id == activeCategory.id,
                                        ),
                                    ) + EmptyListItem.INSTANCE
                                }.orEmpty()

                            // Category rows come first, followed by the header rows and the footer item
                            categories.flatMap { category ->
                                listOf(
                                    CategoriesEvent.Item(
                                        category = category,
                                        isSelected = selectedCategory?.id == category.id,
                                    ),
                                ) + EmptyListItem.INSTANCE
                            }.let {
                                // `selectedCats` needs a null `activeCategory` and
                                // `popCategoryProLaunch` a non-null one, so at most one of them
                                // adds rows here.
                                it + (selectedCats + popCategoryProLaunch + FooterItem)
                            }
                        }
                    }
                },
            )

            // The progress indicator and the list are shown as exact opposites; the error
            // placeholder below is shown whenever an error is present, regardless of progress.
            progressIndicator.isVisible = viewState.progress
            binding.recyclerView.isVisible = viewState.progress.not()
            placeholderError.isVisible = viewState.error != null

            // The error kind decides the placeholder's content: an empty-state message, a retry
            // button, or a close button.
            when (val error = viewState.error) {
                null -> Unit
                is NoCategoriesError -> {
                    // The layout is inflated with `attachToRoot` false; `crossFade` then places it
                    // into the placeholder, and each render with this error inflates a fresh copy.
                    val layout = layoutInflater.inflate(R.layout.categories_empty_state_layout, binding.root, false)
                    val bindings = CategoriesEmptyStateLayoutBinding.bind(layout)
                    // Filter state controls both the message wording and whether the two action
                    // buttons are shown.
                    val hasFilters = error.filtersSelected
                    bindings.apply {
                        descriptionMessage.text = getString(
                            if (hasFilters) {
                                R.string.snippet_list_no_snippets_items_with_given_filters_informational_message
                            } else {
                                R.string.snippet_list_no_snippets_items_informational_message
                            },
                        )
                        resetFiltersButton.isVisible = hasFilters
                        adsCreateButton.isVisible = hasFilters

                        resetFiltersButton.setOnClickListener {
                            // The reset goes to the nav-graph-scoped view model, not to
                            // `categoriesViewModel`.
                            sharedParamsViewModel.reduce(ResetSearchParamsUpdate)
                        }
                    }
                    ViewTransitions.crossFade(binding.placeholderError, bindings.root, 100L)
                }
                ViewError.NoNetworkError,
                -> {
                    // The retry button asks the view model to load the categories again, which is
                    // expected to produce new states through `render`.
                    ErrorActionViews.bindActionButton(layoutInflater, binding.root, binding.placeholderError) {
                        categoriesViewModel.reloadCategories()
                    }
                }
                else -> {
                    // Any other error leaves the picker through the close button.
                    ErrorActionViews.bindCloseButton(layoutInflater, binding.root, binding.placeholderError) {
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }

    private fun handleEffects(effect: CategoriesEffects) {
        when {
            // When `resultRequestKey` is null, no result is set, but the picker still pops.
            effect is CategoriesEffects.PopBackstackCategories -> {
                stateViewModel.resultRequestKey?.let {
                    // The result is posted under the caller's key with the category stored as
                    // `category_result_key`; it must be set before popping so it is queued for the
                    // caller.
                    setFragmentResult(
                        it,
                        bundleOf(
                            "category_result_key" to effect.categoryArg,
                        ),
                    )
                }

                // Back to the screen that opened the picker (the filters).
                findNavController().popBackStack()
            }
            // `NoEffect` also closes the picker, without a result; any other effect is ignored.
            effect == CategoriesEffects.NoEffect -> {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * A named adapter type, so `render` can cast `recyclerView.adapter` to it; being `inner`, each
     * instance keeps a reference to the fragment.
     */
    inner class CategoriesAdapter(delegates: List<TypedListViewHolderFactory<*>>) : TypedListAdapter(delegates)
}
