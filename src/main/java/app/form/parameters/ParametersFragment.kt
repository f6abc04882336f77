/*
 * Drives one form step that collects product parameters, a product condition and safety or
 * energy-efficiency documents, rendering the states of two view models into three RecyclerViews,
 * three Compose hosts and plain views. ParametersViewModel and DocumentsViewModel belong to the
 * fragment, while StepViewModel is shared with the activity, and the fragment bridges them. Step
 * state starts validation, and each parameters render pushes a loading reducer back to the step.
 * Parameter effects report errors, clear them or advance the step. Activity-result launchers are
 * created as properties and feed their results back into the view models. onViewCreated must
 * attach the adapters before the observers fire, because render casts each RecyclerView's adapter
 * to its own type.
 */
package app.form.parameters

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import app.common.viewBinding
import app.core.error.AppError
import app.core.flow.joinPreviousOrRun
import app.documents.presentation.DocumentsViewModel
import app.form.FormError
import app.form.ui.NextStepReducer
import app.form.ui.ResetStateReducer
import app.form.ui.SetLoadingReducer
import app.list.ListItem
import app.list.TypedListAdapter
import app.list.TypedListViewHolderFactory
import app.list.setupRecyclerView
import app.listing.ui.ActionItemViewHolder
import app.listing.ui.AttachmentViewHolder
import app.listing.ui.FormInputViewHolder
import app.listing.ui.InputViewHolderFactory
import app.listing.ui.ItemDiffCallback
import app.listing.ui.ObjectDiffCallback
import app.listing.ui.RangeContentDiffCallback
import app.listing.ui.RangeItemDiffCallback
import app.listing.ui.RangeViewHolder
import app.listing.ui.RangeViewHolderFactory
import app.listing.ui.SelectItemDiffCallback
import app.listing.ui.SelectViewHolder
import app.listing.ui.TextFieldViewHolderFactory
import app.offers.ui.OffersRoute
import app.parameters.ui.showScreen
import app.parameters2.ParametersScreen
import app.photo.PhotoFileResolver
import ui.error.ErrorState
import app.ui.hideKeyboard
import app.ui.scrollToFirstVisibleChild
import app.ui.text.makeHyperlink as applyLinkStyle
import app.ui.text.makeClickable as setClickAction
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import app.pages.ConditionItem
import app.pages.OfferParameterItems
import app.pages.ParameterItemMapper
import app.pages.OfferProductAction as ParametersEffects
import app.pages.ParametersViewState
import pl.ixdavia.android.lokalnie.form.step.presentation.StepViewModel
import app.result.StepViewState
import app.documents.DocumentItem
import pl.ixdavia.android.lokalnie.form.step.stepcomponents.documents.presentation.model.DocumentsEffects
import app.documents.DocumentsViewState
import pl.ixdavia.android.lokalnie.uisellform.R
import pl.ixdavia.android.lokalnie.uisellform.databinding.FragmentParametersBinding
import brironor.observeEffectsOnFragment
import brironor.observeStateOnFragment
import app.ui.viewholder.OfferViewHolder

class ParametersFragment : BaseFormStepFragment() {

    /**
     * Bound lazily to the fragment view, so it is usable only between onViewCreated and the view's
     * destruction.
     */
    private val binding by viewBinding { FragmentParametersBinding.bind(it) }
    /**
     * Fragment-scoped, so these two survive configuration changes but are not shared with other
     * fragments.
     */
    internal val parametersViewModel by viewModels<ParametersViewModel>()
    internal val documentsViewModel by viewModels<DocumentsViewModel>()
    /**
     * Activity-scoped, so the same StepViewModel instance is seen by every caller in the hosting
     * activity that uses activityViewModels.
     */
    private val stepViewModel by activityViewModels<StepViewModel>()

    /**
     * A null result is ignored; otherwise the update runs as a job in the view model's scope, so
     * it is not cancelled when the view goes away.
     */
    private val selectableValueLauncher = registerForActivityResult(ExtendedParameterContract()) { result ->
        result?.let {
            parametersViewModel.runJob(
                parametersViewModel.viewModelScope,
                UpdateSelectableValueJob(parametersViewModel, it)
            )
        }
    }
    /**
     * Unlike the launcher above, this one starts the job with a plain launch instead of runJob.
     */
    private val offerProductLauncher = registerForActivityResult(OfferProductContract()) { result ->
        result?.let {
            parametersViewModel.viewModelScope.launch(block = SelectOfferProductJob(parametersViewModel, it))
        }
    }
    /**
     * Nothing is uploaded if the picker is cancelled (null URI) or if the resolver yields null for
     * the chosen URI.
     */
    private val documentLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { chosenFile ->
        chosenFile?.let { PhotoFileResolver.resolveDocumentFile(requireContext(), it) }
            ?.let {
                documentsViewModel.onDocumentUpload(DocumentItem.EnergyEfficiencyItem(it))
            }
    }
    /**
     * Same flow as documentLauncher but wraps the file as a safety document; it is launched both
     * by an effect and by the clickable link text.
     */
    private val securityDocumentLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { chosenFile ->
        chosenFile?.let { PhotoFileResolver.resolveDocumentFile(requireContext(), it) }
            ?.let {
                documentsViewModel.onDocumentUpload(DocumentItem.SafetyDocumentItem(it))
            }
    }

    /**
     * Read on each access, because binding can only be read once the view exists and changes when
     * the view is recreated. The list order matters to the scroll on success.
     */
    private val safetyDocumentsViews: List<TextView>
        get() = listOf<TextView>(
            binding.productConditionSubtitleError,
            binding.parametersErrorText,
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val productConditionsAdapter = ProductConditionsAdapter(
            listOf(
                ActionItemViewHolder.ActionItemAdapterDelegate(ConditionHandler(this))
            )
        )

        binding.productConditions.setupRecyclerView(productConditionsAdapter)
        // If the divider drawable cannot be loaded, the decoration keeps its default divider.
        binding.productConditions.addItemDecoration(
            DividerItemDecoration(
                binding.productConditions.context,
                DividerItemDecoration.VERTICAL,
            ).apply {
                AppCompatResources.getDrawable(
                    binding.productConditions.context,
                    R.drawable.divider_product_condition_parameters,
                )?.let {
                    setDrawable(it)
                }
            }
        )

        val offersViewHolder = OfferViewHolder.OfferViewHolderFactory()
        // Select, input and range rows each get a handler wrapping this fragment, so row events
        // reach the view models through it.
        val selectDelegate = SelectViewHolder.SelectDelegate(
            SelectViewHolder::class.java,
            TextFieldViewHolderFactory(
                ParameterSelectHandler(this)
            ),
            SelectItemDiffCallback,
        )
        val inputDelegate = FormInputViewHolder.FormInputAdapterDelegate(
            FormInputViewHolder::class.java,
            InputViewHolderFactory(
                ParameterUpdateHandler(this)
            ),
            ItemDiffCallback,
            ObjectDiffCallback,
        )

        val rangeDelegate = RangeViewHolder.RangeDelegate(
            RangeViewHolder::class.java,
            RangeViewHolderFactory(
                ParameterInputHandler(this)
            ),
            RangeItemDiffCallback,
            RangeContentDiffCallback,
        )
        // The adapter is given delegates for offers, selects, inputs and ranges, and
        // ParameterItemMapper's items are shown through them.
        val parametersAdapter = ParametersAdapter(
            listOf(
                offersViewHolder,
                selectDelegate,
                inputDelegate,
                rangeDelegate
            )
        )

        binding.parameters.setupRecyclerView(parametersAdapter)


        val safetyDocumentsAdapter = SafetyDocumentsAdapter(
            listOf(
                AttachmentViewHolder.AttachmentDelegate(ViewModelEventHandler(this))
            )
        )

        binding.safetyDocumentsAttachments.setupRecyclerView(safetyDocumentsAdapter)
        // All three Compose hosts read the same parametersViewModel, so they render from the same
        // state as the XML views.
        binding.offersCompose.setContent {
            OffersRoute(parametersViewModel)
        }
        binding.parametersCompose.setContent {
            ParametersScreen(parametersViewModel)
        }
        binding.screenCompose.setContent {
            showScreen(parametersViewModel, documentsViewModel)
        }

        val addSafetyDocumentText = binding.addSafetyDocumentText
        // Without LinkMovementMethod the clickable span below would not receive touches.
        addSafetyDocumentText.movementMethod = LinkMovementMethod.getInstance()
        val orLabel = SpannableStringBuilder()
        val manualLabel = SpannableString(getString(R.string.param_safety_documents_upload_link))
        manualLabel.applyLinkStyle(requireView())
        manualLabel.setClickAction {
            securityDocumentLauncher.launch(arrayOf("application/pdf"))
        }
        // The resulting text is the clickable link, a space, then the trailing string; the builder
        // starts empty.
        addSafetyDocumentText.text = orLabel.append(manualLabel).append(" ")
            .append(getString(R.string.param_safety_documents_upload_var))



        // Observers are registered last, after every adapter is attached, because both render
        // overloads cast the adapters.
        observeStateOnFragment(stepViewModel, ::validateIfCorrectStep)
        observeStateOnFragment(parametersViewModel, ::render)
        observeStateOnFragment(documentsViewModel, ::render)
        observeEffectsOnFragment(parametersViewModel, ::handleEffects)
        observeEffectsOnFragment(documentsViewModel, ::handleDocumentsEffects)
    }


    /**
     * Acts only when the step asks for validation while PARAMETERS is the current step;
     * ResetStateReducer is then applied.
     */
    private fun validateIfCorrectStep(stepViewState: StepViewState) {
        if (stepViewState.shouldStartValidation && stepViewState.currentStep == FormStepType.PARAMETERS) {
            // joinPreviousOrRun with validationRunner lets a repeated emission join a validation
            // already in flight instead of starting a second one.
            joinPreviousOrRun(
                parametersViewModel.viewModelScope,
                parametersViewModel.validationRunner,
            ) { ValidateStepContinuation(parametersViewModel).validateStep() }
            stepViewModel.launchSetState(stepViewModel.viewModelScope, ResetStateReducer)
        }
    }


    private fun render(state: ParametersViewState) {
        // The reducer gets the negation of isProgress, so a loading state sends
        // SetLoadingReducer(false) and a finished one sends true.
        stepViewModel.launchSetState(stepViewModel.viewModelScope, SetLoadingReducer(!state.isProgress))
        val error = state.error
        state.let {
            when {
                // The progress view is shown here; the error and content branches hide it.
                it.isProgress -> {
                    binding.progress.visibility = VISIBLE
                    binding.contentContainer.visibility = GONE
                    binding.noContentPlaceholder.visibility = GONE
                }
                // Reached only when not in progress, so progress wins over an error present in the
                // same state.
                error != null -> {
                    binding.progress.visibility = GONE
                    binding.contentContainer.visibility = GONE
                    binding.noContentPlaceholder.run {
                        visibility = VISIBLE
                        val retry = { parametersViewModel.retry() }
                        val fragmentResources = this@ParametersFragment.resources
                        // Connection problems get their own placeholder, everything else the generic one
                        bind(
                            if (error == AppError.NoNetworkError || error == AppError.TimeoutError) {
                                ErrorState.NoNetwork(fragmentResources, retry)
                            } else {
                                ErrorState.UnknownError(fragmentResources, retry)
                            }
                        )
                    }
                }
                else -> {
                    // Each section's visibility is recomputed on every render, so hiding depends
                    // on the state and not on earlier calls.
                    binding.contentContainer.visibility = VISIBLE
                    binding.progress.visibility = GONE
                    binding.parametersContainer.visibility = if (it.parametersVisible) VISIBLE else GONE
                    binding.conditionsContainer.visibility = if (it.conditions.isNotEmpty()) VISIBLE else GONE
                    binding.productizationCarouselContainer.visibility = if (it.areOfferProductsVisible) VISIBLE else GONE
                    binding.conditionFieldTitle.text = it.conditionFieldTitle
                    binding.parametersFieldTitle.text = it.parametersFieldTitle
                    // The energy-efficiency section is shown exactly when the state yields
                    // non-null metadata.
                    binding.energyEfficiencyContainer.visibility =
                        if (it.toEnergyEfficiencyMetadata() == null) GONE else VISIBLE
                    binding.securityDocumentsUploadContainer.visibility =
                        if (it.safetyDocumentsUploadVisible) VISIBLE else GONE

                    // A null or blank message hides its error view, so a cleared error also
                    // removes the old text from view.
                    ParametersViewState.toValidationMetadata(it.validationErrors).let {
                        binding.productConditionSubtitleError.run {
                            text = it.conditionErrorMessage
                            visibility = if (it.conditionErrorMessage.isNullOrBlank()) GONE else VISIBLE
                        }
                        binding.parametersErrorText.apply {
                            text = it.parametersErrorMessage
                            visibility = if (it.parametersErrorMessage.isNullOrBlank()) GONE else VISIBLE
                        }
                    }

                    // Conditions are rebuilt with a selection flag; with conditionSelected null,
                    // every ConditionItem has isSelected false.
                    binding.productConditions.let { recycler ->
                        (recycler.adapter as ProductConditionsAdapter).submitList(
                            it.conditions.map { condition ->
                                val isSelected = condition.condition == it.conditionSelected

                                ConditionItem(
                                    condition.condition,
                                    condition.title,
                                    condition.description,
                                    isSelected,
                                )
                            }
                        )
                    }
                    binding.parameters.let { recycler ->
                        val parametersAdapter = recycler.adapter as ParametersAdapter
                        // Only the first FormError.Parameters entry is used; with none, the mapper
                        // gets an empty error map.
                        val parametersErrors =
                            it.validationErrors.filterIsInstance<FormError.Parameters>().firstOrNull()?.errors
                                ?: emptyMap()
                        val parameterItemMapper = ParameterItemMapper(
                            OfferParameterItems(
                                it.parameters,
                                it.parametersInput,
                                parametersErrors,
                                it.conditionSelected ?: ""
                            )
                        )
                        // Each parameter is mapped together with the parameter that follows it
                        var remaining = it.parameters
                        var items = emptyList<ListItem>()
                        // For parameters [A, B, C] this calls the mapper with (A, B), (B, C) and
                        // (C, null). List minus removes only the first equal element, and an empty
                        // list yields no items.
                        while (remaining.isNotEmpty()) {
                            val current = remaining.first()
                            val next = (remaining - current).firstOrNull()
                            remaining = remaining - current
                            items = items + parameterItemMapper(current, next)
                        }
                        // submitList hands the whole rebuilt list to the adapter on each render.
                        parametersAdapter.submitList(items)
                    }

                }
            }
        }
    }


    /**
     * The add-document link is visible only while no safety document is attached; once one exists,
     * the attachments list replaces it.
     */
    private fun render(state: DocumentsViewState) {
        binding.addSafetyDocumentText.visibility = if (state.safetyDocumentsItems.isEmpty()) VISIBLE else GONE
        (binding.safetyDocumentsAttachments.adapter as SafetyDocumentsAdapter).submitList(
            state.safetyDocumentsItems
        )
    }

    /**
     * Routes parameter effects either to StepViewModel (errors, success, next step) or to the
     * launchers and the keyboard.
     */
    private fun handleEffects(effect: ParametersEffects) {
        when (effect) {
            is ParametersEffects.Result.Error -> stepViewModel.showError(effect.error)
            is ParametersEffects.Result.Success -> {
                stepViewModel.clearError()
                // Success clears the step error and scrolls to the first visible view among the
                // two error texts, in list order.
                safetyDocumentsViews.scrollToFirstVisibleChild(binding.contentContainer)
            }
            is ParametersEffects.Result.Loading ->
                stepViewModel.launchSetState(stepViewModel.viewModelScope, NextStepReducer)
            is ParametersEffects.OpenExtendedParameter -> selectableValueLauncher.launch(effect.extra)
            is ParametersEffects.OpenOfferProductDetails -> offerProductLauncher.launch(effect.extra)
            is ParametersEffects.Dismiss -> {
                // Focus is cleared on each visible child of the parameters list before the
                // keyboard is hidden, so no field keeps focus.
                binding.parameters.let { viewGroup ->
                    (0 until viewGroup.childCount).forEach { index ->
                        viewGroup.getChildAt(index).clearFocus()
                    }
                    viewGroup.hideKeyboard()
                }
            }
        }
    }

    /**
     * Both pick effects open the system document picker limited to PDF. The three error effects
     * each show a long Snackbar on the root view with their own message.
     */
    private fun handleDocumentsEffects(effect: DocumentsEffects) {
        when (effect) {
            is DocumentsEffects.PickEnergyEfficiencyDocument -> {
                documentLauncher.launch(arrayOf("application/pdf"))
            }
            is DocumentsEffects.PickSafetyDocument -> {
                securityDocumentLauncher.launch(arrayOf("application/pdf"))
            }
            DocumentsEffects.DocumentSizeError -> {
                binding.root.run {
                    Snackbar.make(this, resources.getText(R.string.upload_error_too_big_document), Snackbar.LENGTH_LONG)
                }.show()
            }
            DocumentsEffects.DocumentTypeError -> {
                binding.root.run {
                    Snackbar.make(this, resources.getText(R.string.upload_error_wrong_document_type), Snackbar.LENGTH_LONG)
                }.show()
            }
            DocumentsEffects.UploadError -> {
                binding.root.run {
                    Snackbar.make(this, resources.getText(R.string.upload_error_common), Snackbar.LENGTH_LONG)
                }.show()
            }
        }
    }


    /**
     * Three distinct adapter types let render cast each RecyclerView's adapter to the one it
     * expects; as inner classes, they keep a reference to the fragment.
     */
    inner class ProductConditionsAdapter(delegates: List<TypedListViewHolderFactory<*>>) : TypedListAdapter(delegates)
    inner class ParametersAdapter(delegates: List<TypedListViewHolderFactory<*>>) : TypedListAdapter(delegates)
    inner class SafetyDocumentsAdapter(delegates: List<TypedListViewHolderFactory<*>>) : TypedListAdapter(delegates)

    /**
     * Empty companion, giving the class a companion object with no members.
     */
    companion object
}
