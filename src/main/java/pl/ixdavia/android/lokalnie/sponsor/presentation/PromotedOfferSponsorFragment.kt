/*
 * Shows a Compose screen inside a sheet and closes the sheet when its view model asks to.
 * `PromotedOfferViewModelFactory`, built from this fragment, creates
 * `PromotedOfferSponsorViewModel`, and that view model is passed to `sponsorViewModelScreen` for
 * rendering. Effects from the same view model are observed once the view exists. Only
 * `ColorModelInstance` leads to navigation; every other effect is ignored.
 */
package pl.ixdavia.android.lokalnie.sponsor.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import colormodel.ColorModel as PromotedOfferSponsorEffect
import colormodel.PromotedOfferSponsorViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import brironor.observeEffectsOnFragment
import app.sponsor.hilt.PromotedOfferSponsorBaseSheet
import app.sponsor.hilt.PromotedOfferSponsorFragmentArgs
import app.sponsor.hilt.PromotedOfferViewModelFactory
import sponsor.ui.sponsorViewModelScreen

@AndroidEntryPoint
class PromotedOfferSponsorFragment : PromotedOfferSponsorBaseSheet() {

    /**
     * Navigation arguments, read lazily from the fragment's arguments the first time this property
     * is accessed.
     */
    val args: PromotedOfferSponsorFragmentArgs by navArgs()

    /**
     * Scoped to this fragment, so the same instance survives configuration changes until the
     * fragment is finally removed.
     */
    private val viewModel: PromotedOfferSponsorViewModel by viewModels(
        factoryProducer = { PromotedOfferViewModelFactory(this) },
    )

    /**
     * Hilt fills this when the fragment attaches. Reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    @Inject
    lateinit var viewModelFactory: PromotedOfferSponsorViewModel.Factory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            setContent {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
                sponsorViewModelScreen(viewModel = viewModel)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each effect the view model emits reaches this `when`. Effects other than
        // `ColorModelInstance` fall into the empty `else` branch and do nothing.
        observeEffectsOnFragment(viewModel) { effect ->
            when (effect) {
                is PromotedOfferSponsorEffect.ColorModelInstance -> {
                    // Pops this sheet off the navigation back stack.
                    findNavController().navigateUp()
                }
                else -> {
                }
            }
        }
    }
}
