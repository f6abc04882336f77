/*
 * Hosts the stories screen in Compose and turns `StoriesViewModel` effects into navigation. The
 * view model is created by a factory built from this fragment. Back presses go to the view model's
 * state-aware back handler instead of popping the screen directly. After the view is created,
 * emitted effects become actions: a deep link through `Navigator`, leaving the screen with
 * `navigateUp`, or opening an external store page with an `ACTION_VIEW` intent.
 */
package pl.ixdavia.android.lokalnie.stories.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.navigation.NavigationDestination as Destination
import navigation.Navigator
import javax.inject.Inject
import brironor.ReduxViewModel
import brironor.observeEffectsOnFragment
import stories2.NavigateToStoryAction
import stories2.onBackPressed
import stories2.StoriesFragmentBase
import stories2.StoriesViewModelFactory as StoriesViewModelProviderFactory
import stories2.state.StoriesEffect as StoriesEffects
import app.stories.cta.StoriesRoute as showStoriesScreen
import app.orders.ui.WrapWithTheme

class StoriesFragment : StoriesFragmentBase() {

    private val viewModel: StoriesViewModel by viewModels(
        factoryProducer = { StoriesViewModelProviderFactory(this) },
    )

    @Inject
    lateinit var viewModelFactory: StoriesViewModel.StoriesViewModelFactory

    @Inject
    lateinit var navigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so it is removed when the fragment is
        // destroyed. It is created enabled, so while the fragment is started it takes every system
        // back press away from the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val storiesViewModel = viewModel
                val scope = storiesViewModel.viewModelScope
                // `launchWithState` passes the current `StoriesState` to `onBackPressed`. Any
                // resulting navigation therefore arrives later as an effect, not from this call.
                storiesViewModel.launchWithState(scope) { storiesViewModel.onBackPressed(it) }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so a recreated
            // view builds a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WrapWithTheme {
                    showStoriesScreen(viewModel)
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeEffectsOnFragment(viewModel) { effect: StoriesEffects ->
            when (effect) {
                is StoriesEffects.OpenDeeplink -> {
                    // The destination carries both the deep link and a `NavigateToStoryAction`
                    // built from this fragment and the effect.
                    navigator.navigate(
                        Destination.OpenDeepLinkDestination(effect.deeplink, NavigateToStoryAction(this@StoriesFragment, effect)),
                        false,
                    )
                }

                // Both effects close the stories screen; `StoriesViewModel.onCloseClick` emits
                // `Empty`.
                StoriesEffects.Empty, StoriesEffects.NoOp -> {
                    findNavController().navigateUp()
                }

                StoriesEffects.None -> {
                    // `None` comes from `StoriesViewModel.openAppUpdate`. If the fragment is no
                    // longer attached, `context` is null and nothing is started.
                    context?.startActivity(
                        Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse("https://play.google.com/store/apps/details?id=pl.ixdavia.sale")
                        },
                    )
                }
            }
        }
    }
}
