/*
 * Shows a bottom sheet with Compose content listing the coins granted in the fragment arguments,
 * with close, collect and view actions. Collecting is reported to a view model owned by the parent
 * fragment. Viewing opens a web page at the URL from the arguments. Effects from a second view
 * model, scoped to this sheet, go to trigger, which plays a confetti dialog on top of the sheet.
 */
package app.events

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.ixdavia.android.lokalnie.form.common.webview.WebViewActivity
import pl.ixdavia.android.lokalnie.form.main.presentation.thankyou.DismissEffectLambda
import pl.ixdavia.android.lokalnie.navigation.model.GrantedCoins
import brironor.observeEffectsOnFragment
import scopes.scopeOf
import app.form.ui2.ThankYouViewModelFactory2
import theme.WrapWithTheme

class CollectCoinsBottomSheet : BottomSheetDialogFragment() {
    /**
     * Read lazily from the "args_granted_coins" argument. If it is missing, the error is thrown
     * only when the composed content first reads it.
     */
    private val grantedCoins: GrantedCoins by lazy {
        requireArguments().getParcelable<GrantedCoins>("args_granted_coins")
            ?: error("Fragment $this does not have any GrantedCoins argument.")
    }
    private val coinsViewModel by viewModels<SaleEffects>()
    /**
     * This model is shared with the parent fragment, so the sheet must be shown as a child
     * fragment. Otherwise requireParentFragment throws when the model is first used.
     */
    private val thankYouViewModel by viewModels<ThankYouViewModelFactory2>(
        ownerProducer = { requireParentFragment() },
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                WrapWithTheme {
                    // Collecting does not dismiss the sheet here. It only posts
                    // DismissEffectLambda to the parent-owned model and leaves the reaction to
                    // whoever observes that model.
                    SaleDialog(
                        grantedCoins = grantedCoins.grantedCoins,
                        nextCoinsAvailable = grantedCoins.nextCoinsAvailable,
                        onClose = { dismiss() },
                        onCollectCoins = {
                            thankYouViewModel.setEffect(scopeOf(thankYouViewModel), DismissEffectLambda)
                        },
                        onViewCoins = {
                            startActivity(
                                Intent(requireContext(), WebViewActivity::class.java)
                                    .putExtra(WebViewActivity.EXTRA_WEB_VIEW_URL, grantedCoins.collectCoinsUrl)
                            )
                        },
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEffectsOnFragment(this, coinsViewModel, ::trigger)
    }

    private fun trigger(effect: CollectCoinsEffects) {
        // The confetti dialog is shown through the child fragment manager, so it belongs to this
        // sheet. Every other effect is ignored.
        if (effect == CollectCoinsEffects.ShowConfetti) {
            ConfettiDialogFragment().show(childFragmentManager, null)
        }
    }
}
