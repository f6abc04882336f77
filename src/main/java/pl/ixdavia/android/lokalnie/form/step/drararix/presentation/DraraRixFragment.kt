/*
 * Drives the conditions-of-sale form step. Edits in the inputs flow into DraraRixViewModel; its
 * state is drawn by render, and its one-shot DeliveryOptionsAction effects are handled by
 * handleEffect. The activity-scoped StepViewModel is shared with the step host. When the host asks
 * for validation while this step is current, the fragment validates and clears the request. The
 * resulting effects then advance the form or pass an error back to the host. Results from the
 * address map and the non-facilitated delivery screen are fed back into the view model.
 */
package pl.ixdavia.android.lokalnie.form.step.drararix.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.conditions.LocationEntry
import app.core.error.AppError
import app.core.error.DefaultErrorMessages
import app.core.error.toMessage
import app.delivery.DeliveryOptionsAction
import app.drararix.DraraRixScreen
import app.drararix.viewmodel.AddressMapResultContract
import app.drararix.viewmodel.ChangeOfferTypeDialog
import app.drararix.viewmodel.DraraRixToggleListener
import app.drararix.viewmodel.DraraRixViewModel
import app.drararix.viewmodel.NonFacilitatedDeliveryOptionsContract
import app.drararix.viewmodel.fetchAndSync
import app.drararix.viewmodel.insertCreatedLocation
import app.drararix.viewmodel.onOfferTypeClick
import app.drararix.viewmodel.switchPriceNegotiable
import app.drararix.viewmodel.updateEmail
import app.drararix.viewmodel.updateNonFacilitatedDeliveryOptions
import app.drararix.viewmodel.updatePhoneNumber
import app.drararix.viewmodel.updatePrice
import app.drararix.viewmodel.updateQuantityIfPossible
import app.drararix.viewmodel.validateStep
import app.form.ui.NextStepReducer
import app.form.ui.ResetStateReducer
import app.links.LifecycleObserverFactory
import app.zenrerix.sheets.AboutDeliverySheet
import app.zenrerix.sheets.AboutEuContactSheet
import brironor.observeEffectsOnFragment
import brironor.observeStateOnFragment
import com.google.android.material.snackbar.Snackbar
import common.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.model.DraraRixViewState
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.model.DraraRixViewState.ViewStateUtils.toValidationMetadata
import pl.ixdavia.android.lokalnie.form.step.presentation.StepViewModel
import pl.ixdavia.android.lokalnie.uisellform.R
import pl.ixdavia.android.lokalnie.uisellform.databinding.FragmentDraraRixBinding

/**
 * The conditions-of-sale step of StepActivity (FeatureComponent.injectDraraRixFragment): offer type, price,
 * quantity, location, contact, similar-offers recommendation and the delivery methods (DraraRixScreen).
 * Written from what its callers use: binding, draraRixViewModel (also named viewModel), customTabsLauncher,
 * createdLocationLauncher, and the step view model's validation request.
 */
class DraraRixFragment : DraraRixFragmentBase() {

    @Inject
    lateinit var customTabsLauncherFactory: LifecycleObserverFactory

    /**
     * The launcher is created on first use, so the injected factory must be set by then. It is
     * bound to the fragment's lifecycle.
     */
    val customTabsLauncher by lazy { customTabsLauncherFactory.create(lifecycle) }

    val binding by viewBinding(FragmentDraraRixBinding::bind)

    val draraRixViewModel: DraraRixViewModel by viewModels()
    val viewModel: DraraRixViewModel get() = draraRixViewModel
    private val stepViewModel: StepViewModel by activityViewModels()
    /**
     * Holds the last error that render has seen. Errors are compared by equality, so an equal
     * error arriving again does not show a second Snackbar.
     */
    private var shownError: AppError? = null

    // The address map returns the created location, which is added to the draft and selected.
    val createdLocationLauncher = registerForActivityResult(AddressMapResultContract()) { location ->
        location?.let { draraRixViewModel.insertCreatedLocation(LocationEntry(it.id, it.locationDescription, it.sourceDescription)) }
    }

    /**
     * A null result changes nothing. Otherwise the selected delivery method items go to
     * updateNonFacilitatedDeliveryOptions.
     */
    private val nonFacilitatedDeliveryOptionsLauncher = registerForActivityResult(NonFacilitatedDeliveryOptionsContract()) { result ->
        result?.let { draraRixViewModel.updateNonFacilitatedDeliveryOptions(it.selectedDeliveryMethodsItems) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_drara_rix, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            deliveryMethods.setContent { DraraRixScreen(draraRixViewModel) }
            // Each text listener acts only while its input has focus, so the setText calls in
            // render are not echoed back into the view model. Commas become dots before parsing,
            // so "12,50" is sent as 12.50. Text that still fails to parse is sent as null.
            priceInput.doAfterTextChanged { text ->
                if (priceInput.hasFocus()) draraRixViewModel.updatePrice(text?.toString()?.replace(',', '.')?.toBigDecimalOrNull())
            }
            priceNegotiable.setOnClickListener { draraRixViewModel.switchPriceNegotiable() }
            // Unlike price, a quantity that is not a whole number is not sent at all, so the
            // previous quantity stays in the state.
            quantityInput.doAfterTextChanged { text ->
                if (quantityInput.hasFocus()) text?.toString()?.toIntOrNull()?.let { draraRixViewModel.updateQuantityIfPossible(it) }
            }
            addLocationButton.setOnClickListener { createdLocationLauncher.launch(Unit) }
            phoneNumberInput.doAfterTextChanged { text ->
                if (phoneNumberInput.hasFocus()) draraRixViewModel.updatePhoneNumber(text.toString())
            }
            emailInput.doAfterTextChanged { text -> if (emailInput.hasFocus()) draraRixViewModel.updateEmail(text.toString()) }
            euContactButton.setOnClickListener { EuContactFormFragment().show(childFragmentManager, null) }
            aboutEuContactButton.setOnClickListener { AboutEuContactSheet().show(childFragmentManager, null) }
            similarOffersRecommendation.addOnButtonCheckedListener(DraraRixToggleListener(this@DraraRixFragment))
        }
        observeStateOnFragment(draraRixViewModel, ::render)
        observeEffectsOnFragment(draraRixViewModel, ::handleEffect)
        viewLifecycleOwner.lifecycleScope.launch {
            // The flow is collected in the view lifecycle scope, so collection stops when the view
            // is destroyed. Each emission opens a new sheet.
            draraRixViewModel.aboutDeliveryClicks.collect { AboutDeliverySheet().show(childFragmentManager, null) }
        }
        // Validation starts when the step host asks for it and this step is on screen.
        observeStateOnFragment(stepViewModel) { state ->
            if (state.shouldStartValidation && state.currentStep == FormStepType.CONDITIONS_OF_SALE) {
                // Resetting the request right after validating stops a later state emission that
                // still carries shouldStartValidation from starting validation again.
                draraRixViewModel.validateStep()
                stepViewModel.launchSetState(stepViewModel.viewModelScope, ResetStateReducer)
            }
        }
        // Loading starts only after every observer above is attached.
        draraRixViewModel.fetchAndSync()
    }

    private fun render(state: DraraRixViewState) {
        with(binding) {
            // Error messages are gathered in a fixed order, offer types first and email last, and
            // fields without an error are skipped. For example, a price error and an email error
            // show as two lines, price above email.
            val metadata = state.validationErrors.toValidationMetadata()
            val messages = listOfNotNull(
                metadata.offerTypesErrorMessage, metadata.priceErrorMessage, metadata.quantityErrorMessage,
                metadata.locationErrorMessage, metadata.phoneNumberErrorMessage, metadata.emailErrorMessage,
            )
            validationMessage.isVisible = messages.isNotEmpty()
            validationMessage.text = messages.joinToString("\n")

            offerTypes.isVisible = state.offerTypesVisible
            // Offer types and locations are rebuilt from scratch on each render, so every radio
            // button reflects the current selected and enabled flags.
            offerTypes.removeAllViews()
            state.buildOfferTypes().forEach { offerType ->
                offerTypes.addView(RadioButton(requireContext()).apply {
                    text = offerType.title
                    isChecked = offerType.selected
                    isEnabled = offerType.enabled
                    setOnClickListener { draraRixViewModel.onOfferTypeClick(offerType.id) }
                })
            }
            // An input that has focus is left as typed, so partial text and the cursor are kept.
            // An absent price or quantity clears the field.
            if (!priceInput.hasFocus()) priceInput.setText(state.price?.toPlainString().orEmpty())
            priceNegotiable.isChecked = state.priceNegotiable
            priceNegotiable.isEnabled = state.priceNegotiableEnabled
            if (!quantityInput.hasFocus()) quantityInput.setText(state.quantity?.toString().orEmpty())

            locationTitle.text = state.locationFieldTitle
            locations.removeAllViews()
            (state.localLocationEntries + state.remoteLocationEntries).distinctBy { it.id }.forEach { entry ->
                locations.addView(RadioButton(requireContext()).apply {
                    text = entry.locationDescription
                    isChecked = entry.id == state.selectedLocationId
                    setOnClickListener { LocationIdHandler(this@DraraRixFragment).invoke(entry.id) }
                })
            }
            if (!phoneNumberInput.hasFocus()) phoneNumberInput.setText(state.phoneNumber.phoneNumber.orEmpty())
            if (!emailInput.hasFocus()) emailInput.setText(state.email.userEmail.orEmpty())
            euContactButton.isVisible = state.isEuContactDataVisible
            // The recommendation toggle is shown only when the state carries a price suggestion.
            similarOffersRecommendation.isVisible = state.priceSuggestion != null
        }
        // A load error is shown once, not again on each later render that still carries it.
        state.error?.takeIf { it != shownError }?.let { error ->
            Snackbar.make(requireView(), error.toMessage(resources, DefaultErrorMessages), Snackbar.LENGTH_LONG).show()
        }
        // Storing the error, null included, means an error is shown again only after a render that
        // did not have it. For example, the sequence A, A, null, A shows A twice.
        shownError = state.error
    }

    private fun handleEffect(effect: DeliveryOptionsAction) {
        // Each dialog receives its values in an arguments bundle, so they survive the dialog
        // fragment being recreated.
        when (effect) {
            is DeliveryOptionsAction.OpenUrl -> customTabsLauncher.launchUrl(requireContext(), effect.url)
            is DeliveryOptionsAction.NavigateToNonFacilitatedDeliveryOptions -> nonFacilitatedDeliveryOptionsLauncher.launch(effect.extra)
            is DeliveryOptionsAction.ConfirmOfferTypeChange -> ChangeOfferTypeDialog()
                .apply { arguments = bundleOf("args_offer_type_id" to effect.offerTypeId) }
                .show(childFragmentManager, null)
            is DeliveryOptionsAction.ConfirmQuantityChange -> QuantityChangeConfirmationDialog()
                .apply { arguments = bundleOf("new_quantity" to effect.newQuantity, "supported_quantity" to effect.supportedQuantity) }
                .show(childFragmentManager, null)
            is DeliveryOptionsAction.ResetQuantity -> binding.quantityInput.setText(effect.quantity?.toString().orEmpty())
            // Validation passed: the form moves on to the next step.
            DeliveryOptionsAction.ConfirmResult.Success -> stepViewModel.launchSetState(stepViewModel.viewModelScope, NextStepReducer)
            // A failed validation: its messages are in the state, and the step host stops its progress.
            DeliveryOptionsAction.ConfirmResult.Loading -> stepViewModel.clearError()
            is DeliveryOptionsAction.ConfirmResult.Error -> stepViewModel.showError(effect.error)
            // Dismiss needs no handling in this fragment.
            DeliveryOptionsAction.Dismiss -> Unit
        }
    }
}
