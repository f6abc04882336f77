/*
 * Lists the subcategories of a category and returns the chosen one to the caller. The view model's
 * state is rendered either as an error placeholder or as the card list. Its one-off effects close
 * the screen, return a selection, open a URL, or show a dialog. Card taps go from the item-card
 * delegate into the view model's coroutine scope, and the view model later answers with an effect.
 * An item decoration gives the first and last cards rounded outer corners.
 */
package pl.ixdavia.android.lokalnie.form.subcategories.presentation

import app.list.TypedListAdapter
import app.list.TypedListViewHolderFactory
import app.list.setupRecyclerView
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import bundles.BundleBuilder
import app.ui.listeners.CardShapeItemDecoration
import databinding.ActivitySubcategoriesBinding
import app.core.error.AppError
import brironor.observeEffectsOnActivity
import brironor.observeStateOnActivity
import app.ui.itemcard.ItemCardViewHolder
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.RoundedCornerTreatment
import material.ShapeModel
import subcategories.SubcategoriesAction as SubcategoriesEffects
import subcategories.SubcategoriesViewState
import subcategories.SubcategoryItem
import ui.error.ErrorState as PlaceholderState
import retry.ErrorRetryListener
import hilt.ChangeSubcategoryDialog
import hilt.HiltActivity
import hilt.SubcategoriesViewModelFactory
import hilt.UnsupportedCategoryDialog
import app.ui.viewholder.EmptyObserver
import app.ui.viewholder.OfferViewHolder

class SubcategoriesActivity : HiltActivity() {

    @Inject
    lateinit var vmFactory: SubcategoriesViewModel.SubcategoriesViewModelFactory

    @Inject
    lateinit var layoutManagerFactory: Any

    private val binding: ActivitySubcategoriesBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySubcategoriesBinding.inflate(layoutInflater)
    }

    /**
     * Built by a factory given this activity; viewModels creates it on first access and keeps it
     * across configuration changes.
     */
    internal val viewModel by viewModels<SubcategoriesViewModel> {
        SubcategoriesViewModelFactory(this)
    }

    /**
     * Taps launch onSubcategorySelected in the view model's scope, so the call outlives the click
     * handler; the lambda reads viewModel only when a card is tapped, after onCreate.
     */
    private val adapter = SubcategoryAdapter(
        listOf(
            OfferViewHolder.OfferViewHolderFactory(),
            ItemCardViewHolder.ItemCardAdapterDelegate { actionData ->
                viewModel.viewModelScope.launch { viewModel.onSubcategorySelected(actionData) }
            }
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.recyclerView.setupRecyclerView(adapter, 1)

        // Corner radius in pixels from a dimension resource, shared by both shapes below.
        val cornerRadius = resources.getDimension(2131165406)
        // first card: rounded top corners
        val topRoundedShape = ShapeModel(0).apply {
            topLeftCorner = RoundedCornerTreatment()
            topRightCorner = RoundedCornerTreatment()
            bottomRightCorner = RoundedCornerTreatment()
            bottomLeftCorner = RoundedCornerTreatment()
            topLeftCornerSize = AbsoluteCornerSize(cornerRadius)
            topRightCornerSize = AbsoluteCornerSize(cornerRadius)
            // Zero-size bottom corners let the first card meet the card below it flush.
            bottomRightCornerSize = AbsoluteCornerSize(0f)
            bottomLeftCornerSize = AbsoluteCornerSize(0f)
            topEdge = EdgeTreatment()
            rightEdge = EdgeTreatment()
            bottomEdge = EdgeTreatment()
            leftEdge = EdgeTreatment()
        }
        // last card: rounded bottom corners
        val bottomRoundedShape = ShapeModel(0).apply {
            topLeftCorner = RoundedCornerTreatment()
            topRightCorner = RoundedCornerTreatment()
            bottomRightCorner = RoundedCornerTreatment()
            bottomLeftCorner = RoundedCornerTreatment()
            // Zero-size top corners let the last card meet the card above it flush.
            topLeftCornerSize = AbsoluteCornerSize(0f)
            topRightCornerSize = AbsoluteCornerSize(0f)
            bottomRightCornerSize = AbsoluteCornerSize(cornerRadius)
            bottomLeftCornerSize = AbsoluteCornerSize(cornerRadius)
            topEdge = EdgeTreatment()
            rightEdge = EdgeTreatment()
            bottomEdge = EdgeTreatment()
            leftEdge = EdgeTreatment()
        }
        // The decoration receives the top-rounded shape first and the bottom-rounded shape second,
        // converted to Material shape appearance models.
        binding.recyclerView.addItemDecoration(
            CardShapeItemDecoration(topRoundedShape.toShapeAppearanceModel(), bottomRoundedShape.toShapeAppearanceModel())
        )

        // State updates drive render and one-off effects drive handleEffects, both registered
        // after the views are set up.
        observeStateOnActivity(viewModel, ::render)
        observeEffectsOnActivity(viewModel, ::handleEffects)
    }

    private fun render(state: SubcategoriesViewState) {
        // A metadata error takes priority over a subcategories error, and either one hides the
        // list and shows the placeholder instead.
        val error = state.metadataError.takeIf { it != null } ?: state.subcategoriesError
        if (error != null) {
            binding.recyclerView.visibility = View.GONE
            binding.noContentPlaceholder.visibility = View.VISIBLE

            val errorRetryListener = ErrorRetryListener(this, 3)

            binding.noContentPlaceholder.bind(
                when (error) {
                    // No network and timeout share the offline placeholder; any other error gets
                    // the generic one.
                    AppError.NoNetworkError, AppError.TimeoutError -> {
                        PlaceholderState.NoNetwork(resources, errorRetryListener)
                    }
                    else -> {
                        PlaceholderState.UnknownError(resources, errorRetryListener)
                    }
                }
            )
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.noContentPlaceholder.visibility = View.GONE

            // The title is set only when there is no error, so the error branch leaves the
            // previous title in place.
            binding.toolbar.title = state.title

            val itemError = state.metadataError.takeIf { it != null } ?: state.subcategoriesError
            val subcategoriesData = state.subcategoriesData

            // While loading, the list holds the single EmptyObserver.INSTANCE item in place of
            // data; otherwise each subcategory is mapped to one SubcategoryItem.
            val subcategoryItems = when {
                state.isProgress -> {
                    listOf(EmptyObserver.INSTANCE)
                }
                itemError != null -> {
                    emptyList()
                }
                else -> {
                    subcategoriesData.subcategories.mapIndexed { index, subcategoryData ->
                        SubcategoryItem(
                            id = subcategoryData.id,
                            name = subcategoryData.name,
                            iconUrl = subcategoryData.iconUrl,
                            breadcrumbs = subcategoryData.breadcrumbs,
                            supportedOfferFormType = subcategoryData.supportedOfferFormType,
                            supportedFormsOfSale = subcategoryData.supportedFormsOfSale,
                            hasSubcategories = subcategoryData.hasSubcategories,
                            isSupported = !subcategoryData.isHidden,
                            isItemLast = index == subcategoriesData.subcategories.lastIndex
                        )
                    }
                }
            }

            // The submitted list replaces whatever the adapter showed before, including the
            // loading item.
            adapter.submitList(subcategoryItems)
        }
    }

    private fun handleEffects(action: SubcategoriesEffects) {
        when (action) {
            // Dismissing closes the screen without setting a result.
            SubcategoriesEffects.DismissAction -> {
                finish()
            }
            is SubcategoriesEffects.Select -> {
                // The chosen subcategory goes back to the caller under "sub_category_action_data"
                // with RESULT_OK, and the screen then closes.
                setResult(
                    RESULT_OK,
                    Intent().putExtra(
                        "sub_category_action_data",
                        action.subcategoryActionData
                    )
                )
                finish()
            }
            is SubcategoriesEffects.OpenWebView -> {
                val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(action.url))
                // If no installed app handles ACTION_VIEW for the URL, startActivity throws
                // ActivityNotFoundException, which is turned into a short toast.
                try {
                    startActivity(webIntent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        this@SubcategoriesActivity,
                        getString(2131951929),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            is SubcategoriesEffects.NotSupported -> {
                // Dialog texts travel in fragment arguments, which the fragment manager restores
                // if the dialog is recreated.
                UnsupportedCategoryDialog().apply {
                    arguments = Bundle().apply {
                        putString("unsupported_category_dialog_message", action.message)
                        putString("unsupported_category_dialog_accept", action.acceptText)
                        putString("unsupported_category_dialog_deny", action.denyText)
                    }
                }.show(supportFragmentManager, "unsupported_category_dialog")
            }
            is SubcategoriesEffects.ConfirmSelection -> {
                // The confirmation dialog gets the chosen subcategory data and the metadata, and
                // is shown without a tag.
                ChangeSubcategoryDialog().apply {
                    arguments = BundleBuilder.bundleOf(
                        "args_category_action_data" to action.subcategoryActionData,
                        "args_metadata" to action.metadata
                    )
                }.show(supportFragmentManager, null)
            }
        }
    }

    /**
     * Only fixes the list of view-holder factories; all list behavior comes from TypedListAdapter.
     */
    private class SubcategoryAdapter(
        adapterDelegates: List<TypedListViewHolderFactory<out app.list.ListItem>>
    ) : TypedListAdapter(adapterDelegates)
}
