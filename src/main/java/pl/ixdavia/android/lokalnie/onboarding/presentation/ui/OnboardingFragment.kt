/*
 * Hosts the onboarding screen as Compose content driven by a BannerListViewModel, and turns the
 * view model's effects into navigation. Back presses are sent to the view model as a job. A Back
 * effect closes the screen, and a Next effect opens login with ONBOARDING as the origin. When
 * login returns, the view model is told to set an effect. navigator must be assigned before
 * onViewCreated, because the login launcher is built from it there and lateinit access would
 * otherwise throw.
 */
package pl.ixdavia.android.lokalnie.onboarding.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope

import app.navigation.IntentNavigator
import pl.ixdavia.android.lokalnie.navigation.model.LoginExtras.LoginInputParams
import onboarding.state.OnboardingEffect as OnboardingEffects
import brironor.observeEffectsOnFragment
import routing.close
import routing.navController
import search.ui.SearchContent
import search.SearchFragment
import app.orders.ui.WrapWithTheme
import app.viewmodel.BannerListViewModel
import app.viewmodel.OnBackPressedJob
import app.viewmodel.ShowEffectFunction

class OnboardingFragment : SearchFragment() {

    val viewModel: BannerListViewModel by viewModels()

    lateinit var navigator: IntentNavigator

    internal lateinit var loginActivityResultLauncher: ActivityResultLauncher<LoginInputParams>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses are handed to the view model instead of closing the screen directly
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.dispatch(viewModel.viewModelScope, OnBackPressedJob(viewModel))
            }
        }
        // Because the fragment is passed as the lifecycle owner, the callback is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Composition is disposed with the view tree lifecycle, so the UI follows the fragment's
        // view rather than the fragment itself.
        return ComposeView(requireContext())
            .also { view ->
                view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                view.setContent {
                    WrapWithTheme {
                        SearchContent(viewModel = viewModel)
                    }
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createLoginLauncher()
        // Effects are observed only after the launcher exists, because a Next effect launches it.
        observeEffectsOnFragment(viewModel, ::trigger)
    }

    private fun createLoginLauncher() {
        // The result value is ignored; any return from login makes the view model launch
        // ShowEffectFunction.
        loginActivityResultLauncher = registerForActivityResult(navigator.shareHandler) {
            viewModel.launchSetEffect(viewModel.viewModelScope, ShowEffectFunction)
        }
    }

    private fun trigger(effect: OnboardingEffects) {
        when (effect) {
            OnboardingEffects.Back -> navController().close()
            OnboardingEffects.Next -> {
                val from = LoginInputParams.LoginOpenedFrom.ONBOARDING
                loginActivityResultLauncher.launch(LoginInputParams(from))
            }
        }
    }
}
