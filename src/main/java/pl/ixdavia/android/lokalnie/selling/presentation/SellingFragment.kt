package pl.ixdavia.android.lokalnie.selling.presentation

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.common.viewBinding
import app.navigation.IntentNavigator
import app.navigation.NavigationDestination
import app.session.SessionView
import brironor.observeEffectsOnFragment
import brironor.observeStateOnFragment
import app.core.error.AppError
import app.core.error.ErrorActionViews
import offers.adapters.ExpandableItemViewHolder
import ui.banner.EuRestrictionBannerItem
import selling.items.EuRestrictionItem
import selling.items.MyOffers
import selling.items.Orders
import selling.items.SellingAdBanner
import selling.items.SellingInfo
import selling.items.SellingStatistics
import selling.items2.ButtonViewHolder
import selling.items2.LanralixViewHolder
import selling.items2.LoginViewHolder
import selling.items2.SellingInfoViewHolder
import selling.items2.SellingStatisticsViewHolder
import selling.items2.SmartViewHolder
import selling.myoffers.MyOffersViewHolder
import banners.adapter.CardViewHolder
import banners.CarouselViewHolder
import banners.ui.BannerItemMapper
import app.banner.AdBannerDelegate
import app.ui.photo.PhotoItemDelegate
import app.ui.promo.PromoViewHolder
import ordersummary.OrderGroupViewHolder
import ordermapper.toDetails
import app.lanralix.Subscription
import app.list.EmptyListItem
import app.list.TypedListAdapter
import app.list.TypedListViewHolderFactory
import app.list.setupRecyclerView
import app.hilt.ui.OfferActionsBottomSheet
import app.hilt.ui.TextListener
import app.selling.hilt.SellingBaseFragment
import app.selling.hilt.ToOrderDetailsArgs
import navigation.removeIfPresent
import snackbar.showSnackBar
import pl.ixdavia.android.lokalnie.core.session.domain.model.ForcedLogoutAction
import pl.ixdavia.android.lokalnie.navigation.model.LoginExtras.LoginInputParams
import pl.ixdavia.android.lokalnie.navigation.model.launchLogin
import orders.list.OrderListRow
import pl.ixdavia.android.lokalnie.selling.presentation.model.SellingEffects
import orders.list.SellingViewModel
import pl.ixdavia.android.lokalnie.selling.presentation.model.SellingViewState
import orders.list.SummaryListItem
import pl.ixdavia.android.lokalnie.uiselling.R
import pl.ixdavia.android.lokalnie.uiselling.databinding.SellingFragmentBinding

class SellingFragment : SellingBaseFragment(R.layout.selling_fragment), TextListener {

    @Inject
    lateinit var navigator: IntentNavigator

    @Inject
    lateinit var forcedLogoutObserver: SessionView

    private val viewModel: SellingViewModel by viewModels()

    private val binding by viewBinding(SellingFragmentBinding::bind)

    lateinit var loginActivityResultLauncher: ActivityResultLauncher<LoginInputParams>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens in onCreate because an activity result launcher must be registered
        // before the fragment reaches STARTED. The view's click handlers and the forced-logout
        // handler use this launcher, so it has to be assigned before any of them can run. The list
        // is refreshed only after a successful login, and a cancelled login leaves it unchanged.
        loginActivityResultLauncher = registerForActivityResult(navigator.shareHandler) {
                isLoggedIn ->
            if (isLoggedIn) {
                viewModel.launchRefresh()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.setupRecyclerView(
            adapter = SellingAdapter(
                listOf(
                    SellingInfoViewHolder.Factory,
                    ExpandableItemViewHolder.Factory { expanded ->
                        viewModel.onEuRestrictionExpandChanged(expanded)
                    },
                    SellingStatisticsViewHolder.Factory,
                    MyOffersViewHolder.MyOffersDelegate(
                        onItemSelectedHandler = { offerId -> viewModel.onOfferClicked(offerId) },
                        trackSellingButtonClicked = { viewModel.onSellClicked() },
                        offerStatusClicked = { viewModel.onOfferStatusClicked() }
                    ),
                    ButtonViewHolder.ButtonFactory {
                        launchLogin(loginActivityResultLauncher)
                    },
                    LoginViewHolder.LoginFactory {
                        launchLogin(loginActivityResultLauncher)
                    },
                    LanralixViewHolder.LanralixFactory(
                        onClickActivate = {
                            viewModel.onUrlClicked(it)
                        },
                        onClickDeactivate = {
                            viewModel.onUrlClicked(it)
                        }
                    ),
                    SmartViewHolder.SmartFactory(
                        onClickUnlockSmart = { unlockSmartLink ->
                            viewModel.onUrlClicked(unlockSmartLink)
                        },
                        viewSmartDetails = { smartDetailsLink ->
                            viewModel.onSmartDetailsClicked(smartDetailsLink)
                        }
                    ),
                    OrderGroupViewHolder.OrderGroupDelegate(
                        onItemSelectedHandler = { viewModel.onAction(it) },
                        onItemLongTap = { viewModel.onAction(it) }
                    ),
                    AdBannerDelegate.Factory(
                        onItemSelectedHandler = { uri ->
                            viewModel.onUrlClicked(uri.toString())
                        }
                    ),
                    PromoViewHolder.PromoAdapterDelegate(
                        onItemSelected = { link, type ->
                            viewModel.onPromoClicked(link, type)
                        }
                    ),
                    PhotoItemDelegate.Factory(
                        onClick = { link ->
                            viewModel.onUrlClicked(link)
                        }
                    ),
                    CarouselViewHolder.CarouselDelegate(
                        onBannerClicked = { item, position ->
                            viewModel.onBannerClicked(item, position)
                        },
                        onBannerShowed = { id, position ->
                            viewModel.onBannerShown(id, position)
                        },
                        onBannerStateRestored = {
                            viewModel.onBannerStateRestored()
                        }
                    ),
                    CardViewHolder.CardDelegate(
                        onItemSelectedHandler = { viewModel.onUrlClicked(it) }
                    )
                )
            )
        )
        binding.zenreRixFab.setOnClickListener {
            viewModel.onSellClicked()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view lifecycle scope, so the scroll tracking ends when the view is
            // destroyed.
            binding.recyclerView.scrollForAnimatedEffect(
                onScrollingUp = {
                    binding.zenreRixFab.extend()
                },
                onScrollingDown = {
                    if (!binding.swipeRefresh.canScrollVertically(-1)) {
                        binding.zenreRixFab.extend()
                    } else {
                        binding.zenreRixFab.shrink()
                    }
                },
                onScrollingIdle = {
                    if (!binding.swipeRefresh.canScrollVertically(-1)) {
                        // On idle the FAB is only extended at the top. Elsewhere it keeps whatever
                        // state scrolling left it in.
                        binding.zenreRixFab.extend()
                    }
                }
            )
        }

        binding.swipeRefresh.setOnRefreshListener {
            viewModel.launchRefresh()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Updates are collected only while the fragment is RESUMED. Collection is cancelled on
            // pause and starts again on resume, and the outer coroutine stays suspended until the
            // view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.collectUpdates()
            }
        }

        observeEffectsOnFragment(viewModel, ::trigger)

        // Must stay after the adapter setup above, because render casts the RecyclerView's adapter
        // to SellingAdapter and would fail if it were not yet set.
        observeStateOnFragment(viewModel, ::render)

        // Observed with viewLifecycleOwner, so the observer is removed together with the view, and
        // a recreated view does not stack a second observer.
        forcedLogoutObserver.jobState.observe(viewLifecycleOwner, ::handle)
    }

    private fun trigger(effect: SellingEffects) {
        when (effect) {
            is SellingEffects.OpenUrl -> {
                navigator.navigate(
                    NavigationDestination.OpenDeepLinkDestination(effect.url) {
                        // The destination's callback sends the same url back to the view model.
                        viewModel.onOfferRemoved(effect.url)
                    },
                    false
                )
            }
            is SellingEffects.OpenSmartDetailsWebView -> {
                navigator.navigate(NavigationDestination.SmartDetailsWebViewDestination(effect.url), false)
            }
            is SellingEffects.NavigateToOrderDetails -> {
                findNavController().removeIfPresent(ToOrderDetailsArgs(effect.url))
            }
            is SellingEffects.ShowError -> showSnackBar(effect.errorMessage)
            is SellingEffects.EndOfferSuccess -> {
                showSnackBar(effect.message)
                // Refreshes after a successful end so that the ended offer disappears from the
                // list.
                viewModel.launchRefresh()
            }
            is SellingEffects.ShowOfferActions -> {
                OfferActionsBottomSheet.newInstance(effect.actionData)
                    .show(childFragmentManager, null)
            }
            SellingEffects.NoOp -> {
                // Despite its name, this effect opens the sell form.
                navigator.navigate(NavigationDestination.ZenreRix(0), false)
            }
        }
    }

    private fun render(state: SellingViewState) {
        // This cast depends on onViewCreated installing a SellingAdapter before state observation
        // begins.
        val adapter = binding.recyclerView.adapter as SellingAdapter
        val euRestrictionExpandable = state.euRestrictionExpandable
        val sellingData = state.sellingData
        val sellingItems = sellingData?.sellingItems?.map { item ->
            when (item) {
                is EuRestrictionItem -> {
                    EuRestrictionBannerItem(
                        data = item.euRestrictionData,
                        expanded = euRestrictionExpandable
                    )
                }
                is Orders -> {
                    // Each order is followed by an EmptyListItem, and one OrderListRow.Failure
                    // closes the group. Two orders give [d1, Empty, d2, Empty, Failure], which is
                    // five rows. With no orders the group holds only the Failure row.
                    SummaryListItem.OrderGroupItem(
                        orders = item.items.flatMap { order ->
                            listOf(order.toDetails()) + EmptyListItem
                        } + OrderListRow.Failure
                    )
                }
                is MyOffers -> {
                    SummaryListItem.MyOffersItem(item)
                }
                is SellingInfo -> {
                    // Logged-out users with nothing but info items get a divider instead
                    if (!sellingData.isAuthorized &&
                        sellingData.sellingItems.all { sellingItem -> sellingItem is SellingInfo }
                    ) {
                        SummaryListItem.Divider
                    } else {
                        SummaryListItem.InfoItem(
                            header = item.description,
                            isAuthorized = sellingData.isAuthorized
                        )
                    }
                }
                is SellingStatistics -> {
                    // A missing smartData and a missing subscription both lead to the null branch,
                    // which shows plain statistics.
                    when (val smartData = sellingData.smartData?.subscription) {
                        is Subscription.Business -> SummaryListItem.StatisticsWithBusinessSmartItem(
                            statistics = item,
                            business = smartData
                        )
                        is Subscription.Smart -> SummaryListItem.StatisticsWithSmartItem(
                            statistics = item,
                            smart = smartData
                        )
                        null -> SummaryListItem.StatisticsItem(statistics = item)
                    }
                }
                is SellingAdBanner -> BannerItemMapper.toBannerItem(item.banner)
            }
        }.orEmpty()

        val error = state.error
        adapter.submitList(
            if (error == null) {
                // The spacer is shown only when there is no error, showSpacer is set, and no items
                // resulted. A null sellingData also counts as empty here because of orEmpty above.
                if (state.showSpacer && sellingItems.isEmpty()) listOf(SummaryListItem.Spacer) else sellingItems
            } else {
                // On error the list is cleared, so only the error placeholder stays visible, and
                // the FAB is hidden below.
                emptyList()
            }
        )

        binding.swipeRefresh.isRefreshing = state.isRefreshing
        binding.zenreRixFab.isVisible = error == null
        binding.placeholderError.isVisible = error != null

        error?.let {
            val inflater = layoutInflater
            val placeholder = binding.root
            val errorLayout = binding.placeholderError

            // Only a no-network error gets the retry layout. Every other error uses the default
            // layout, and both layouts trigger the same refresh.
            if (it is AppError.NoNetworkError) {
                ErrorActionViews.withRetry(
                    inflater,
                    placeholder,
                    errorLayout
                ) { viewModel.launchRefresh() }
            } else {
                ErrorActionViews.default(inflater, placeholder, errorLayout) {
                    viewModel.launchRefresh()
                }
            }
        }
    }

    private fun handle(action: ForcedLogoutAction) {
        // Loading opens the login screen through the shared launcher. Error refreshes the list,
        // and Empty needs no action.
        when (action) {
            is ForcedLogoutAction.Loading -> launchLogin(loginActivityResultLauncher)
            is ForcedLogoutAction.Error -> viewModel.launchRefresh()
            is ForcedLogoutAction.Empty -> {}
        }
    }

    override fun onText(offerId: String) {
        // With no attached context the dialog is skipped and the offer stays active. Only the
        // positive button ends the offer, and the negative button just dismisses the dialog.
        context?.let {
            AlertDialog.Builder(it).apply {
                setTitle(R.string.selling_offer_dialog_remove_title)
                setMessage(R.string.selling_offer_dialog_remove_desc)
                setPositiveButton(R.string.selling_offer_dialog_remove_btn) { _, _ ->
                    viewModel.endOffer(offerId)
                }
                setNegativeButton(R.string.selling_offer_dialog_cancel_btn) { _, _ ->
                    // do nothing
                }
            }.create().show()
        }
    }

    /**
     * A private subclass, so that render's cast can only match the adapter this fragment installs.
     */
    private class SellingAdapter(viewHolderFactories: List<TypedListViewHolderFactory>) : TypedListAdapter(viewHolderFactories)
}
