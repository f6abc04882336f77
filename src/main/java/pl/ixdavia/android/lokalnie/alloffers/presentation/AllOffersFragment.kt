/*
 * Hosts a pager of offer lists under a toolbar with share and open-listing buttons, and wires it
 * to two view models and a forced-logout observer. Toolbar clicks go to the toolbar view model.
 * Its state sets the buttons' visibility through render, and its one-off effects are handled in
 * trigger. When the forced-logout observer reports Loading, the launcher registered in onCreate
 * opens login, and a positive result makes the offers view model refresh. Tooltips created in
 * onViewCreated stay in fields until onDestroyView dismisses and clears them.
 */
package pl.ixdavia.android.lokalnie.alloffers.presentation

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ShareCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import bindings.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import databinding.AllOffersFragmentBinding
import javax.inject.Inject
import app.navigation.IntentNavigator
import app.navigation.NavigationDestination
import offers.AllOffersPagerAdapter
import app.hilt.ui.dismissEduTooltipAfter
import app.hilt.ui.HiltFragmentBase
import app.hilt.ui.OpenNavigatorAction
import alloffers.toolbar.OffersEvent as AllOffersToolbarActionsEffects
import alloffers.toolbar.AllOffersToolbarActionsViewState
import alloffers.toolbar.AllOffersToolbarActionsViewModel as AllOffersToolbarViewModel
import pl.ixdavia.android.lokalnie.alloffers.presentation.model.AllOffersViewModel
import pl.ixdavia.android.lokalnie.navigation.model.LoginExtras
import pl.ixdavia.android.lokalnie.navigation.model.launchLogin
import brironor.observeEffectsOnFragment
import brironor.observeStateOnFragment
import app.session.SessionView
import app.state3.ViewState as ForcedLogoutAction
import tooltip.TooltipState

class AllOffersFragment : HiltFragmentBase(2131558444) {

    @Inject
    lateinit var navigator: IntentNavigator

    @Inject
    lateinit var forcedLogoutObserver: SessionView

    /**
     * Both view models are scoped to this fragment, so they outlive a recreated view while the
     * fragment stays on the back stack.
     */
    private val allOffersViewModel: AllOffersViewModel by viewModels()

    private val toolbarActionsViewModel: AllOffersToolbarViewModel by viewModels()

    private lateinit var loginActivityResultLauncher: ActivityResultLauncher<LoginExtras.LoginInputParams>

    /**
     * Null before onViewCreated and after onDestroyView; showTooltip skips display when it gets
     * null.
     */
    private var shareSellerListingTooltip: TooltipState? = null
    private var navigateToSellerListingTooltip: TooltipState? = null

    /**
     * Reads the fragment's view, so it is only usable between onViewCreated and onDestroyView.
     */
    private val binding: AllOffersFragmentBinding by viewBinding(
        AllOffersFragmentBinding::bind
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because activity-result launchers must be registered before the
        // fragment is STARTED. A true result from the contract returned by
        // navigator.getShareHandler() asks the offers view model to reload.
        loginActivityResultLauncher = registerForActivityResult(navigator.getShareHandler()) { isLoggedIn ->
            if (isLoggedIn) {
                allOffersViewModel.refreshEvents.tryEmit(Unit)
            }
        }
    }

    override fun onDestroyView() {
        // The popups are anchored to views of this layout, and the fragment instance can outlive
        // its view on the back stack, so they are dismissed and the references dropped here.
        navigateToSellerListingTooltip?.popup?.dismiss()
        shareSellerListingTooltip?.popup?.dismiss()
        navigateToSellerListingTooltip = null
        shareSellerListingTooltip = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not add a second one.
        forcedLogoutObserver.forcedLogoutAction.observe(viewLifecycleOwner, ::handle)
        with(binding) {
            toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
            shareSellerListing.setOnClickListener { toolbarActionsViewModel.shareSellerListing() }
            navigateToSellerListing.setOnClickListener { toolbarActionsViewModel.navigateToSellerListing() }

            val adapter = AllOffersPagerAdapter(childFragmentManager, lifecycle)
            tabsActivityViewPager.adapter = adapter
            // attach() links tabs to pages; each tab's text is the string resource at the same
            // position in adapter.titles.
            TabLayoutMediator(
                tabLayout,
                tabsActivityViewPager,
                { tab, position -> tab.text = getString(adapter.titles[position]) }
            ).attach()

            shareSellerListingTooltip = TooltipState.showTooltip(
                shareSellerListing,
                requireContext(),
                2131952322
            )

            navigateToSellerListingTooltip =
                TooltipState.showTooltip(
                    navigateToSellerListing,
                    requireContext(),
                    2131952320
                )

            // Opened from a deep link: select the tab named in the link
            val url = arguments
                ?.getParcelable<Intent>("android-support-nav:controller:deepLinkIntent")
                ?.dataString
            // Matching is case-sensitive and "aktywne" is tested first, so a URL containing both
            // substrings opens page 0. A URL with neither leaves the pager on its default page.
            // Passing false skips the scroll animation.
            if (url != null) {
                with(tabsActivityViewPager) {
                    when {
                        url.contains("aktywne", ignoreCase = false) -> setCurrentItem(0, false)
                        url.contains("zakonczone", ignoreCase = false) -> setCurrentItem(1, false)
                    }
                }
            }
        }

        observeStateOnFragment(toolbarActionsViewModel, ::render)
        observeEffectsOnFragment(toolbarActionsViewModel, ::trigger)
    }

    private fun handle(action: ForcedLogoutAction) {
        // Loading opens login, with its result handled in onCreate. Error pops back to the start
        // destination of the graph found by id, keeping that destination, and throws
        // ClassCastException if that destination is not a NavGraph. Empty does nothing.
        when (action) {
            is ForcedLogoutAction.Loading -> loginActivityResultLauncher.launchLogin()
            is ForcedLogoutAction.Error -> {
                val graph = findNavController().findDestination(2131362731) as NavGraph
                findNavController().popBackStack(graph.startDestinationId, false)
            }
            is ForcedLogoutAction.Empty -> Unit
        }
    }

    private fun render(state: AllOffersToolbarActionsViewState) {
        with(binding) {
            // isInvisible keeps the buttons' space in the layout, so hiding them does not shift
            // the toolbar; both follow one flag.
            shareSellerListing.isInvisible = !state.toolbarMenuItemsVisibility
            navigateToSellerListing.isInvisible = !state.toolbarMenuItemsVisibility
        }
    }

    private fun trigger(effect: AllOffersToolbarActionsEffects) {
        // ShareSellerListing sends the URL as plain text through a chooser. Refresh shows the
        // open-listing tooltip and Dismiss the share tooltip. Effects not listed are ignored.
        when (effect) {
            is AllOffersToolbarActionsEffects.NavigateToSellerListing -> navigator.navigate(
                NavigationDestination.OpenDeepLinkDestination(
                    effect.sellerListingUrl,
                    OpenNavigatorAction(this, effect)
                ),
                false
            )

            is AllOffersToolbarActionsEffects.ShareSellerListing -> ShareCompat.IntentBuilder(requireContext())
                .setType("text/plain")
                .setChooserTitle(getString(2131952321))
                .setText(effect.sellerListingUrl)
                .startChooser()

            AllOffersToolbarActionsEffects.Retry -> {
                val snackbar = Snackbar.make(
                    binding.root,
                    2131951885,
                    Snackbar.LENGTH_SHORT
                )
                snackbar.show()
            }

            AllOffersToolbarActionsEffects.Refresh -> showTooltip(
                this,
                navigateToSellerListingTooltip
            )

            AllOffersToolbarActionsEffects.Dismiss -> showTooltip(
                this,
                shareSellerListingTooltip
            )

            else -> Unit
        }
    }

    companion object {

        /**
         * A title or description view is hidden when its text is null and filled otherwise; the
         * close icon dismisses the popup.
         */
        private fun showTooltip(
            fragment: AllOffersFragment,
            tooltipState: TooltipState?
        ) {
            tooltipState?.run {
                val titleText = title
                val descriptionText = description
                tooltip.titleTextView.isVisible = titleText != null
                tooltip.descriptionTextView.isVisible = descriptionText != null
                if (titleText != null) {
                    tooltip.titleTextView.text = titleText
                }
                if (descriptionText != null) {
                    tooltip.descriptionTextView.text = descriptionText
                }
                tooltip.closeIconButton.setOnClickListener { popup.dismiss() }
                // Popup is horizontally offset to the middle of the anchor
                val rect = Rect(0, 0, anchor.measuredWidth, anchor.measuredHeight)
                // For an anchor 96 px wide, centerX() is 48, so the popup drops below the anchor
                // shifted 48 px right.
                popup.showAsDropDown(anchor, rect.centerX(), 0)
            }

            // Outside the run block, so a dismissal is scheduled on every call. It waits until the
            // view is STARTED and is cancelled with the view lifecycle.
            fragment.viewLifecycleOwner.lifecycleScope
                .launchWhenStarted { dismissEduTooltipAfter(5000L, tooltipState) }
        }
    }
}
