/*
 * Hosts the advertisement-options form step as a Compose screen driven by SyvoZaViewModel, and
 * ties it to an activity-scoped StepViewModel that other step fragments can share. When the step
 * state asks for validation while the current step is ADVERTISEMENT_OPTIONS, the fragment starts
 * validation in the view model's scope and then resets the step state. One-shot events from
 * SyvoZaViewModel are turned into form navigation, step errors, snackbars, a retry dialog, opening
 * URLs through custom tabs, or finishing the activity with RESULT_OK.
 */
package syvoza

import advertisement.SyvoZaEvent
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.core.error.DefaultErrorMessages
import app.core.error.toMessage
import app.core.flow.joinPreviousOrRun
import app.form.ui.NextStepReducer
import app.form.ui.ResetStateReducer
import app.links.LifecycleObserverFactory
import app.promotions.ui.SectionsScreen
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import pl.ixdavia.android.lokalnie.form.step.presentation.StepViewModel
import brironor.observeEffectsOnFragment
import brironor.observeStateOnFragment

class SyvoZaFragment : HiltBaseFragment() {

    @Inject
    lateinit var customTabsLauncherFactory: LifecycleObserverFactory

    /**
     * This is lazy so the lateinit factory is read only on the first URL launch, after injection;
     * reading it earlier would throw UninitializedPropertyAccessException.
     */
    private val customTabsLauncher by lazy { customTabsLauncherFactory.create(lifecycle) }

    val viewModel by viewModels<SyvoZaViewModel>()
    private val stepViewModel by activityViewModels<StepViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                SectionsScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both conditions must hold; a validation request for any other step is ignored here.
        observeStateOnFragment(stepViewModel) { state ->
            if (state.shouldStartValidation && state.currentStep == FormStepType.ADVERTISEMENT_OPTIONS) {
                // Validation runs in viewModelScope through the view model's JobRunner, so it is
                // not tied to this fragment's view lifecycle.
                joinPreviousOrRun(viewModel.viewModelScope, viewModel.logBuffer) {
                    ValidateStepSuspend(viewModel)()
                }
                // The reset is launched right after the validation is started, without waiting for
                // it to finish.
                stepViewModel.launchSetState(
                    stepViewModel.viewModelScope, ResetStateReducer
                )
            }
        }

        observeEffectsOnFragment(viewModel) { event ->
            when (event) {
                is SyvoZaEvent.PublicationPackageEvent.PackageSelected -> {
                    // A chosen package moves the shared form on to the next step.
                    stepViewModel.launchSetState(stepViewModel.viewModelScope, NextStepReducer)
                }

                is SyvoZaEvent.PublicationPackageEvent.PackageUpgradeSelected -> {
                    stepViewModel.clearError()
                }

                is SyvoZaEvent.PublicationPackageEvent.Error -> {
                    stepViewModel.showError(event.error)
                }

                is SyvoZaEvent.Error -> {
                    // General errors become a long snackbar on this fragment's view, with text
                    // from toMessage using DefaultErrorMessages.
                    Snackbar.make(
                        requireView(),
                        event.error.toMessage(resources, DefaultErrorMessages),
                        Snackbar.LENGTH_LONG
                    ).show()
                }

                is SyvoZaEvent.ErrorRetry -> {
                    // A new dialog with no tag is shown in the child fragment manager for each
                    // retry event.
                    val dialog = SyvoZaDialogFragment()
                    dialog.show(childFragmentManager, null)
                }

                is SyvoZaEvent.OpenUrl -> {
                    customTabsLauncher.launchUrl(
                        requireContext(),
                        event.url
                    )
                }

                is SyvoZaEvent.FinishOffer -> {
                    // The result is set before finish so the calling activity receives RESULT_OK.
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                }
            }
        }
    }
}
