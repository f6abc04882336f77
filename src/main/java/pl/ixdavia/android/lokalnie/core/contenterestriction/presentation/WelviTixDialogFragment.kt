/*
 * Shows a dialog whose content is a composable driven by WelviTixViewModel, and turns that model's
 * effects into navigation. Once the view exists, it clears the window background and adds a
 * back-press callback that sends AgeAcceptedEffectReducer(true) to the model. It then observes
 * effects. Close removes a navigation action. Proceed pops back out of the current destination's
 * parent graph when accepted, and navigates up otherwise.
 */
package pl.ixdavia.android.lokalnie.core.contenterestriction.presentation

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentDialog
import androidx.fragment.app.viewModels
import common.viewBinding
import app.welvitix.WelviTixViewModel
import app.welvitix.ui.WelviTixViewModelFactory
import app.welvitix.ui.InjectableDialogFragment
import javax.inject.Inject
import app.ui.menu.MenuHelper
import app.welvitix.AgeAcceptedEffectReducer
import androidx.lifecycle.viewModelScope
import navigation.NavigationAction
import pl.ixdavia.android.lokalnie.core.contenterestriction.presentation.model.WelviTixEffect
import pl.ixdavia.android.lokalnie.corecontentrestriction.R
import pl.ixdavia.android.lokalnie.corecontentrestriction.databinding.WelviTixFragmentBinding
import brironor.observeEffectsOnFragment
import app.welvitix.ui2.WelviTix as ContentRestriction
import app.ui.text.CommonUtils
import utils.ColorUtils

class WelviTixDialogFragment :
    InjectableDialogFragment(R.layout.welvi_tix_fragment) {

    private val binding by viewBinding(WelviTixFragmentBinding::bind)

    @Inject
    lateinit var viewModelFactory: WelviTixViewModel.Factory

    /**
     * The model is scoped to this fragment and built by a WelviTixViewModelFactory given this
     * fragment.
     */
    private val viewModel: WelviTixViewModel by viewModels {
        WelviTixViewModelFactory(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding.composeView.setContent {
            ContentRestriction(viewModel)
        }
        // The cast throws if the dialog is not a ComponentDialog, whose dispatcher the back
        // callback needs.
        val componentDialog = dialog as ComponentDialog
        // Tied to viewLifecycleOwner, so the callback is active only while this view exists.
        CommonUtils.addBackPressedCallback(componentDialog.onBackPressedDispatcher, viewLifecycleOwner, { viewModel.launchSetEffect(viewModel.viewModelScope, AgeAcceptedEffectReducer(true)) }, 2)
        observeEffectsOnFragment(this, viewModel) {
            if (it == WelviTixEffect.Close) {
                MenuHelper.removeIfPresent(ColorUtils.findNavController(this), NavigationAction(2131362893))
            } else if (it is WelviTixEffect.Proceed) {
                if (it.accepted) {
                    val nav = ColorUtils.findNavController(this)
                    // Pops the whole graph that holds the current destination
                    val destination: Int? = ColorUtils.findNavController(this).currentDestination?.parent?.id
                    // Passing true removes the parent graph's own entry as well, not just the
                    // destinations above it.
                    nav.popBackStack(destination!!, true)
                } else {
                    ColorUtils.findNavController(this).navigateUp()
                }
            }
        }
    }

    /**
     * Supplies the style used when the dialog is created.
     */
    override fun getTheme(): Int = R.style.WelviTixDialog
}
