/*
 * Hosts a Compose screen driven by an AlviVanPresenter and turns the presenter's one-off effects
 * into navigation. The presenter is created lazily in this fragment's own ViewModel store, using
 * AlviVanResultViewModelFactory built around the fragment. onCreateView hands that presenter to
 * AlviVanScreen. onViewCreated then subscribes to its effects and either pops the back stack or
 * navigates through the injected navigator.
 */
package pl.ixdavia.android.lokalnie.alvivan.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.alvivan.AlviVanResultFragmentArgs
import app.alvivan.AlviVanResultViewModelFactory
import app.alvivan.HiltLanralixFragment
import javax.inject.Inject
import app.navigation.IntentNavigator
import app.navigation.NavigationDestination
import app.state.ObjectState as AlviVanResultEffects
import brironor.observeEffectsOnFragment
import app.alvivan.AlviVanScreen

class AlviVanResultFragment : HiltLanralixFragment() {

    @Inject
    lateinit var navigator: IntentNavigator

    @Inject
    lateinit var viewModelFactory: AlviVanPresenter.Factory

    internal val navArgs by navArgs<AlviVanResultFragmentArgs>()

    /**
     * Resolves to the fragment itself, so the presenter lives and is cleared with this fragment
     * rather than with the activity or a navigation graph.
     */
    private val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }
    /**
     * Built on first access, and reads owner's default creation extras when available, otherwise
     * empty ones.
     */
    private val viewModel: AlviVanPresenter by createViewModelLazy(
        viewModelClass = AlviVanPresenter::class,
        storeProducer = { owner.viewModelStore },
        extrasProducer = {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        factoryProducer = { AlviVanResultViewModelFactory(this) }
    )

    /**
     * The returned ComposeView draws all content through AlviVanScreen with the shared presenter.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AlviVanScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribes once the view exists: Loading closes this screen by popping the back stack,
        // Idle opens PlainDestination with false, and this when ignores any other effect.
        observeEffectsOnFragment(viewModel) {
            when (it) {
                is AlviVanResultEffects.Loading -> findNavController().popBackStack()
                is AlviVanResultEffects.Idle -> navigator.navigate(NavigationDestination.PlainDestination, false)
            }
        }
    }
}
