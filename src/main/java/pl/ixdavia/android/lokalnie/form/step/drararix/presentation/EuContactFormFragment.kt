package pl.ixdavia.android.lokalnie.form.step.drararix.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.viewModelScope
import app.delivery.ClearEffectLambda
import common.viewBinding
import app.drararix.viewmodel.AddressTextWatcher
import app.drararix.viewmodel.CityTextWatcher
import app.drararix.viewmodel.DraraRixViewModel
import app.drararix.viewmodel.ConversationMessagesState
import app.drararix.viewmodel.EmailTextWatcher
import app.drararix.viewmodel.NameTextWatcher
import app.drararix.viewmodel.PhoneNumberTextWatcher
import app.delivery.EuContactViewModel
import app.delivery.EuContactAction as EuContactEffect
import pl.ixdavia.android.lokalnie.uisellform.R
import pl.ixdavia.android.lokalnie.uisellform.databinding.BottomSheetEuContactFormBinding
import brironor.observeEffectsOnFragment

/**
 * Form fragment that gathers contact fields, wires each input to a watcher or a contactViewModel
 * update, and reacts to the effects contactViewModel emits.
 */
class EuContactFormFragment : ConversationMessagesState() {

    /**
     * Built with the generated bind function, so it needs the view inflated by onCreateView; it is
     * only read from onViewCreated onward.
     */
    val binding by viewBinding(BottomSheetEuContactFormBinding::bind)
    /**
     * Scoped to this fragment, unlike draraRixViewModel, so its state is discarded when
     * this form is destroyed.
     */
    val contactViewModel: EuContactViewModel by viewModels()

    // Scoped to the parent form fragment, which owns the conditions-of-sale step
    private val draraRixViewModel: DraraRixViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment adds the view to container itself; passing
        // container still lets the root layout params resolve.
        return inflater.inflate(R.layout.bottom_sheet_eu_contact_form, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Back is routed through contactViewModel instead of calling close() here, so any
            // resulting effect reaches the screen through trigger.
            backButton.setOnClickListener { contactViewModel.launchSetEffect(contactViewModel.viewModelScope, ClearEffectLambda) }
            // Next only submits. The form closes later, when the view model emits Confirm.
            nextButton.setOnClickListener { contactViewModel.submitIndividualContact() }
            // The name, address, city, phone and email watchers receive the fragment itself, while
            // the zip code goes straight to contactViewModel as text.
            nameInput.addTextChangedListener(
                NameTextWatcher(this@EuContactFormFragment)
            )
            addressInput.addTextChangedListener(
                AddressTextWatcher(this@EuContactFormFragment)
            )
            cityInput.addTextChangedListener(
                CityTextWatcher(this@EuContactFormFragment)
            )
            // This fires on every change, including a programmatic setText.
            zipCodeInput.doOnTextChanged { text, _, _, _ -> contactViewModel.updateZipCode(text.toString()) }
            phoneNumberInput.addTextChangedListener(
                PhoneNumberTextWatcher(this@EuContactFormFragment)
            )
            emailInput.addTextChangedListener(
                EmailTextWatcher(this@EuContactFormFragment)
            )
        }
        // Effects are observed after the listeners are attached, so text set by SetInitialValues
        // passes through the same watchers and zip update as typed input.
        observeEffectsOnFragment(contactViewModel, ::trigger)
    }

    private fun trigger(effect: EuContactEffect) {
        when (effect) {
            is EuContactEffect.SetInitialValues -> {
                // Fills all six inputs from euContactData. Each setText also fires that input's
                // listener.
                with(effect.euContactData) {
                    binding.nameInput.setText(name)
                    binding.addressInput.setText(address)
                    binding.cityInput.setText(city)
                    binding.zipCodeInput.setText(zipCode)
                    binding.phoneNumberInput.setText(phoneNumber)
                    binding.emailInput.setText(email)
                }
            }

            // Dismiss closes without calling draraRixViewModel.
            EuContactEffect.Dismiss -> close()

            // Confirm differs from Dismiss only by first calling trackStepEntry on the
            // parent-scoped view model.
            EuContactEffect.Confirm -> {
                draraRixViewModel.trackStepEntry()
                close()
            }
        }
    }

    /**
     * Empty companion object with no members.
     */
    companion object
}
