/*
 * Runs the category step of a multi-step form. `onViewCreated` builds the category list, marks the
 * step visited and starts two observers on the fragment-scoped `CategoryViewModel`. Its state
 * chooses one of three views: spinner, error placeholder or list. Its one-off effects open the
 * subcategory picker, show dialogs, open URLs, or pass results to the activity-scoped
 * `StepViewModel` shared with the other steps. Both `lateinit` collaborators must be assigned
 * before `onViewCreated`, because the observers may read them as soon as state or effects arrive.
 */
package app.category

import adapter.ActionDiffCallback
import adapter.ActionViewHolder
import adapter.CompactCardCreator
import adapter.FirstEventAdapter
import adapter.ItemCardCreator
import adapter.ItemViewHolder
import adapter.PlainCardCreator
import adapter.SecondEventAdapter
import adapter.SelectableItemCreator
import adapter.SelectableViewHolder
import adapter.ThirdEventAdapter
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.common.viewBinding
import app.core.error.AppError
import app.form.FormError
import app.list.AdapterDelegate
import app.list.ListItem
import app.list.TypedListAdapter
import app.list.setupRecyclerView
import app.navigation.IntentNavigator
import scroll.ScrollToTopHelper
import categories.CategoryAction
import categories.CategoryActionData
import categories.CategoryViewState
import categories.SubcategoriesContract
import com.google.android.material.snackbar.Snackbar
import pl.ixdavia.android.lokalnie.form.main.presentation.FormMainCallbacks
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import pl.ixdavia.android.lokalnie.form.step.presentation.StepViewModel
import app.result.StepViewState
import pl.ixdavia.android.lokalnie.uisellform.R
import pl.ixdavia.android.lokalnie.uisellform.databinding.FragmentSelectCategoryBinding
import brironor.observeEffectsOnFragment
import brironor.observeStateOnFragment
import ui.error.ErrorState

class SelectCategoryFragment : BaseFragment() {

    internal val binding: FragmentSelectCategoryBinding by viewBinding(FragmentSelectCategoryBinding::bind)
    /**
     * Scoped to this fragment, unlike `stepViewModel`, which is shared through the activity and
     * carries cross-step navigation and errors.
     */
    internal val viewModel: CategoryViewModel by viewModels()

    var intentNavigator: IntentNavigator? = null

    private val stepViewModel: StepViewModel by activityViewModels()

    /**
     * Read only when a `RefreshFormMetadataByCategoryId` effect arrives. If it is unassigned by
     * then, the access throws `UninitializedPropertyAccessException`.
     */
    lateinit var formMetadataRefresher: FormMainCallbacks
    /**
     * Its `anchorItem` keeps the selected-category item from the previous list state. This lets
     * the state observer tell when the selection changed.
     */
    lateinit var scrollToTopHelper: ScrollToTopHelper<ListItem>

    /**
     * Registered at construction because the Activity Result API requires registration before the
     * fragment is created. A null result is ignored and leaves the current category unchanged.
     * Otherwise every field is copied into a new `CategoryActionData`.
     */
    private val categoryResultLauncher = registerForActivityResult(SubcategoriesContract()) { subcategoryActionData ->
        subcategoryActionData?.run {
            viewModel.updateCategory(
                CategoryActionData(
                    id = id,
                    title = title,
                    breadcrumbs = breadcrumbs,
                    iconUrl = iconUrl,
                    supportedOfferFormType = supportedOfferFormType,
                    supportedFormsOfSale = supportedFormsOfSale,
                    hasSubcategories = hasSubcategories,
                    isSupported = isSupported
                )
            )
        }
    }

    // The step's layout: the view binding above binds to it.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_select_category, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each delegate handles one kind of list item. Only the two lambda delegates route user
        // taps back to the view model.
        val delegates = listOf<AdapterDelegate>(
            ActionViewHolder.ActionDelegate(ActionViewHolder::class.java, SelectableItemCreator, ActionDiffCallback),
            FirstEventAdapter.FirstEventBinder(FirstEventAdapter::class.java, ItemCardCreator),
            ThirdEventAdapter.ThirdEventBinder(ThirdEventAdapter::class.java, PlainCardCreator),
            ItemViewHolder.ItemDelegate {
                // A tap on a subcategory row submits it for selection.
                viewModel.submitSelectedSubCategory(it)
            },
            SelectableViewHolder.SelectableDelegate {
                // A tap on a selectable row asks the view model to confirm the choice. This may
                // come back as a `ConfirmSelectingCategory` effect.
                viewModel.confirmCategory(it)
            },
            SecondEventAdapter.SecondEventBinder(SecondEventAdapter::class.java, CompactCardCreator)
        )
        binding.recyclerView.setupRecyclerView(CategoriesAdapter(delegates), applyBottomInsets = true)

        // Runs every time the view is recreated, not only on first display.
        stepViewModel.markStepVisited(FormStepType.CATEGORY)

        // Lets the step container ask this step to validate itself.
        observeStateOnFragment(stepViewModel, ::validateIfCorrectStep)

        // The three branches are exclusive, and progress takes priority over an error. For
        // example, if `isProgress` is true and `error` is also set, only the spinner shows.
        observeStateOnFragment(viewModel) {
            if (it.isProgress) {
                binding.progressBar.isVisible = true
                binding.recyclerView.isVisible = false
                binding.noContentPlaceholder.isVisible = false
            } else {
                if (it.error != null) {
                    binding.recyclerView.isVisible = false
                    binding.progressBar.isVisible = false
                    binding.noContentPlaceholder.isVisible = true

                    // Retry always reloads the first-level categories, whatever level was on
                    // screen when the error happened.
                    val viewClickListener = { viewModel.getFirstLevelCategories() }

                    // Both `NoNetworkError` and `TimeoutError` show the no-network placeholder.
                    // Any other error shows the generic one.
                    binding.noContentPlaceholder.bind(
                        if (it.error == AppError.NoNetworkError || it.error == AppError.TimeoutError)
                            ErrorState.NoNetwork(resources, viewClickListener)
                        else ErrorState.UnknownError(resources, viewClickListener)
                    )
                } else {
                    binding.recyclerView.isVisible = true
                    binding.noContentPlaceholder.isVisible = false
                    binding.progressBar.isVisible = false

                    // The cast relies on the adapter installed by `setupRecyclerView` earlier in
                    // `onViewCreated`.
                    with(binding.recyclerView.adapter as CategoriesAdapter) {
                        submitList(it.categoryAdapterItems)

                        // Takes the first `SelectedCategoryItem` in the list, or null if none is
                        // selected.
                        val recentlySelectedCategoryViewAdapterItem =
                            it.categoryAdapterItems.find { it is CategoryViewState.SelectedCategoryItem }

                        // Scroll back to the top once laid out when the selected category changed
                        if (scrollToTopHelper.anchorItem != recentlySelectedCategoryViewAdapterItem) {
                            // Compared with `!=` (equality). For example, null to item A adds a
                            // listener, while A to an equal A adds none. A new listener is added
                            // on every change.
                            binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(ScrollToTopOnLayout(this@SelectCategoryFragment))
                        }

                        // Updated after the comparison, so the next state is compared against this
                        // one.
                        scrollToTopHelper.anchorItem = recentlySelectedCategoryViewAdapterItem
                    }
                }
            }
        }

        observeEffectsOnFragment(viewModel) {
            when (it) {
                is CategoryAction.OpenSubcategories -> {
                    // The picked subcategory comes back through `categoryResultLauncher`.
                    categoryResultLauncher.launch(it.categoryActionData)
                }
                is CategoryAction.UnsupportedCategory -> {
                    // The message and button labels travel as fragment arguments under fixed keys.
                    // The dialog's click listener reports acceptance back through its own view
                    // model.
                    UnsupportedCategoryDialog().apply {
                        arguments = Bundle().apply {
                            putString("unsupported_category_dialog_message", it.message)
                            putString("unsupported_category_dialog_accept", it.acceptText)
                            putString("unsupported_category_dialog_deny", it.denyText)
                        }
                    }
                        .show(childFragmentManager, "unsupported_category_dialog")
                }
                is CategoryAction.ConfirmSelectingCategory -> {
                    // Shown without a tag, so it can't be looked up later by tag.
                    ChangeCategoryDialog().apply {
                        arguments = bundleOf(
                            "args_category_action_data" to it.categoryActionData,
                            "args_metadata" to it.metadata,
                        )
                    }
                        .show(childFragmentManager, null)
                }
                is CategoryAction.OpenWebview -> {
                    val context = requireContext()
                    // `Uri.parse` does not validate the URL. A URL no app can handle ends in the
                    // catch below.
                    val uri = Uri.parse(it.url)

                    try {
                        // Without a matching activity, `startActivity` throws
                        // `ActivityNotFoundException`, which becomes a short toast instead of a
                        // crash.
                        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    } catch (ex: ActivityNotFoundException) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.generic_error_external_app_not_installed),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                is CategoryAction.FormState.Idle -> {
                    // This effect signals that validation passed, so the form moves on to the next
                    // step.
                    stepViewModel.goToNextStep()
                }
                is CategoryAction.FormState.Error -> {
                    stepViewModel.showError(it.error)
                }
                is CategoryAction.FormState.Failed -> {
                    // Any earlier step error is cleared first. Then only the first
                    // `FormError.Category` is shown, in a long snackbar. Other validation errors
                    // are not shown here, and if no category error exists, no snackbar appears.
                    stepViewModel.clearError()

                    it.validationErrors.firstOrNull { error -> error is FormError.Category }
                        ?.run { describe() }
                        ?.run {
                            Snackbar.make(binding.coordinatorLayout, this, Snackbar.LENGTH_LONG).show()
                        }
                }
                is CategoryAction.RefreshFormMetadataByCategoryId -> {
                    // If the refresher's `listener` is null, the category id is dropped and
                    // nothing is refreshed.
                    formMetadataRefresher.listener?.onTextChanged(it.categoryId)
                }
            }
        }
    }

    /**
     * Acts only when validation was requested while the current step is `CATEGORY`. `resetState`
     * comes after `validateStep` so the same state does not trigger validation again on the next
     * emission.
     */
    private fun validateIfCorrectStep(state: StepViewState) {
        if (state.shouldStartValidation && state.currentStep == FormStepType.CATEGORY) {
            viewModel.validateStep()
            stepViewModel.resetState()
        }
    }

    /**
     * A named subtype so the state observer can cast the recycler's adapter and call `submitList`.
     */
    private inner class CategoriesAdapter(delegates: List<AdapterDelegate>) : TypedListAdapter(delegates)
}
