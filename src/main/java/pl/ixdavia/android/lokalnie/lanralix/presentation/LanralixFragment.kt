/*
 * Hosts a Compose screen driven by a view model and turns the effects that view model emits into
 * navigation. onCreateView builds a ComposeView that renders the screen from the view model.
 * onViewCreated then subscribes to the view model's effects and routes each one to trigger.
 * trigger either opens another destination through the injected navigator, pops the back stack, or
 * navigates to a result screen. That result screen gets the opened-from argument read from this
 * fragment's arguments.
 */
package pl.ixdavia.android.lokalnie.lanralix.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import app.routing.removeIfPresent as navigateSafely
import app.navigation.IntentNavigator
import app.navigation.NavigationDestination
import app.lanralix.screen.LanralixScreen as LanralixEffects
import brironor.observeEffectsOnFragment
import lanralix.compose.LanralixScreen as CofinanceScreen
import support.BaseFragment
import lanralix.viewmodel.support.ToAlviVanResultDirections
import lanralix.viewmodel.support.ViewModelFactory

class LanralixFragment : BaseFragment() {

    /**
     * Read once, on first use. requireArguments throws if the fragment has no arguments, and
     * fromBundle throws if opened_from is missing or null.
     */
    internal val navArgs by lazy {
        LanralixFragmentArgs.fromBundle(requireArguments()).openedFrom
    }

    /**
     * Created lazily on first access by a ViewModelFactory built from this fragment. Being scoped
     * to the fragment, it survives configuration changes.
     */
    private val viewModel: LanralixViewModel by viewModels {
        ViewModelFactory(this)
    }

    @Inject
    lateinit var viewModelFactory: LanralixViewModel.LanralixViewModelFactory

    @Inject
    lateinit var navigator: IntentNavigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                CofinanceScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every effect the view model emits is handed to trigger.
        this.observeEffectsOnFragment(viewModel, this::trigger)
    }

    private fun trigger(effect: LanralixEffects) {
        when (effect) {
            LanralixEffects.Other -> {
                navigator.navigate(NavigationDestination.Other, false)
            }
            LanralixEffects.Closed -> {
                // Pops the current destination off this fragment's navigation back stack.
                findNavController().popBackStack()
            }
            is LanralixEffects.OpenSuccessScreen -> {
                // Forwards the fragment's own opened-from argument unchanged, together with the
                // flag carried by the effect.
                findNavController()
                    .navigateSafely(
                        ToAlviVanResultDirections(
                            openedFrom = navArgs,
                            lanralixEnabled = effect.lanralixEnabled
                        )
                    )
            }
        }
    }
}
