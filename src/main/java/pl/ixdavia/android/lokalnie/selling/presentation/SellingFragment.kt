/*
 * Drives the seller's summary screen: the view model's state is turned into a typed list of cards
 * in a RecyclerView, and each card's clicks go back to the view model or straight to navigation.
 * One-off effects from the view model become navigation, snackbars or an offer-actions bottom
 * sheet. Login can start from list buttons or from a forced-logout signal, and all of them share
 * one result launcher whose success triggers a refresh. Ending an offer goes through a
 * confirmation dialog before the view model is called.
 */
package pl.ixdavia.android.lokalnie.selling.presentation

import android.os.Bundle
import android.os.Parcelable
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
import bindings.viewBinding
import app.navigation.IntentNavigator
import app.navigation.NavigationDestination
import app.session.SessionView
import brironor.observeEffectsOnFragment
import brironor.observeStateOnFragment
import app.core.error.AppError
import placeholder.showErrorPlaceholder
import placeholder.showNoNetworkPlaceholder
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
import selling.items2.RootViewHolder as SellingInfoViewHolder
import selling.items2.SellingStatisticsViewHolder
import selling.items2.SmartViewHolder
import selling.myoffers.MyOffersViewHolder
import banners.adapter.CardViewHolder
import banners.CarouselViewHolder
import banners.ui.toBannerItem
import app.banner.AdBannerDelegate
import app.ui.photo.PhotoItemDelegate
import app.ui.promo.PromoViewHolder
import ordersummary.OrderGroupViewHolder
import orders3.toDetails
import app.lanralix.Subscription
import app.list.EmptyListItem
import app.list.ListItem
import app.list.TypedListAdapter
import app.list.TypedListViewHolderFactory
import app.list.setupRecyclerView
import app.hilt.ui.OfferActionsBottomSheet
import app.hilt.ui.TextListener
import app.selling.hilt.SellingBaseFragment
import app.selling.hilt.ToOrderDetailsArgs
import app.routing.removeIfPresent
import navigation.NavigationAction
import snackbar.showSnackBar
import app.state3.ViewState as ForcedLogoutAction
import pl.ixdavia.android.lokalnie.navigation.model.LoginExtras.LoginInputParams
import pl.ixdavia.android.lokalnie.navigation.model.launchLogin
import orders.list.OrderListRow
import orders.list.OrdersEffect as SellingEffects
import orders.list.SellingViewModel
import orders.list.SellingState as SellingViewState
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

    /**
     * Assigned in onCreate because AndroidX requires result launchers to be registered before the
     * fragment is started; the login buttons and the forced-logout handler all launch through this
     * one instance.
     */
    lateinit var loginActivityResultLauncher: ActivityResultLauncher<LoginInputParams>

    /** The banner carousels' scroll states by adapter position (saved and restored by CarouselDelegate). */
    val itemCache = mutableMapOf<Int, Parcelable>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A successful login refreshes the data; a cancelled or failed login leaves the screen as
        // it is.
        loginActivityResultLauncher = registerForActivityResult(navigator.shareHandler) {
                isLoggedIn ->
            if (isLoggedIn) {
                viewModel.refresh(false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each factory pairs a list item type with its view holder, so every item that render
        // submits needs a matching factory here. The adapter must be in place before
        // observeStateOnFragment runs, because render casts it.
        binding.recyclerView.setupRecyclerView(
            adapter = SellingAdapter(
                listOf(
                    SellingInfoViewHolder.Factory,
                    ExpandableItemViewHolder.Factory { url ->
                        viewModel.openUrl(url)
                    },
                    SellingStatisticsViewHolder.Factory,
                    MyOffersViewHolder.MyOffersDelegate(
                        onClickMyOffer = { offer -> viewModel.openOfferActions(offer) },
                        onClickStartSelling = { viewModel.onAddOfferClick() },
                        onClickAllOffers = { findNavController().removeIfPresent(NavigationAction(R.id.toArchive)) }
                    ),
                    ButtonViewHolder.ButtonFactory {
                        // Both login entry points use the shared launcher, so the callback
                        // registered in onCreate handles their results the same way.
                        launchLogin(loginActivityResultLauncher)
                    },
                    LoginViewHolder.Factory {
                        launchLogin(loginActivityResultLauncher)
                    },
                    LanralixViewHolder.Factory(
                        openSmartDetails = {
                            viewModel.openSmartDetails()
                        },
                        openLanralixDetails = {
                            navigator.navigate(NavigationDestination.LanralixDestination(), false)
                        }
                    ),
                    SmartViewHolder.Factory(
                        openSmartDetails = {
                            viewModel.openSmartDetails()
                        },
                        openLanralixDetails = {
                            navigator.navigate(NavigationDestination.LanralixDestination(), false)
                        }
                    ),
                    OrderGroupViewHolder.OrderGroupDelegate(
                        onClickOrderItem = { viewModel.onClickOrder(it) },
                        onClickAllOrders = { findNavController().removeIfPresent(NavigationAction(R.id.toConfirmationsList)) }
                    ),
                    AdBannerDelegate.Factory(
                        onClickAdBannerUrl = { uri ->
                            viewModel.openUrl(uri)
                        }
                    ),
                    PromoViewHolder.PromoAdapterDelegate(
                        onClickAdBannerUrl = { link, _ ->
                            viewModel.openUrl(link)
                        }
                    ),
                    PhotoItemDelegate.Factory(
                        onClickUrl = { link ->
                            viewModel.openUrl(link)
                        }
                    ),
                    CarouselViewHolder.CarouselDelegate(
                        onClickAdBannerUrl = { url, _ ->
                            viewModel.openUrl(url)
                        },
                        onSaveInstanceState = { id, state ->
                            itemCache[id] = state
                        },
                        savedInstanceState = { id ->
                            itemCache[id]
                        }
                    ),
                    CardViewHolder.CardDelegate(
                        urlClickHandler = { url, _ -> viewModel.openUrl(url) }
                    )
                )
            ),
            orientation = 1
        )
        // Does the same as the "start selling" action on the my-offers card.
        binding.zenreRixFab.setOnClickListener {
            viewModel.onAddOfferClick()
        }
        // Runs in the view lifecycle's scope, so the scroll handling ends with the view.
        // canScrollVertically(-1) is false only at the very top of the list.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.recyclerView.scrollForAnimatedEffect(
                onScrollingUp = {
                    binding.zenreRixFab.extend()
                },
                onScrollingDown = {
                    if (!binding.recyclerView.canScrollVertically(-1)) {
                        // At the top of the list the button stays extended even while a
                        // scroll-down gesture is reported.
                        binding.zenreRixFab.extend()
                    } else {
                        // Below the top, scrolling down shrinks the button, leaving more of the
                        // list visible.
                        binding.zenreRixFab.shrink()
                    }
                },
                onScrollingIdle = {
                    if (!binding.recyclerView.canScrollVertically(-1)) {
                        // When scrolling stops away from the top, the button keeps its current
                        // shape.
                        binding.zenreRixFab.extend()
                    }
                }
            )
        }

        binding.swipeRefresh.setOnRefreshListener {
            // This is the only refresh call that passes true; every other call in the fragment
            // passes false.
            viewModel.refresh(true)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // getData runs again each time the view reaches RESUMED, such as on returning from
            // another screen. Its block is cancelled whenever the view drops below RESUMED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.getData()
            }
        }

        // Effects arrive in trigger and full states in render; both observers are tied to the
        // fragment's lifecycle helpers.
        observeEffectsOnFragment(viewModel, ::trigger)

        observeStateOnFragment(viewModel, ::render)

        // Uses the view lifecycle, so no updates reach a destroyed view.
        forcedLogoutObserver.forcedLogoutAction.observe(viewLifecycleOwner, ::handle)
    }

    private fun trigger(effect: SellingEffects) {
        when (effect) {
            is SellingEffects.OpenUrl -> {
                navigator.navigate(
                    NavigationDestination.OpenDeepLinkDestination(effect.url) {
                        // Called when the deep-link destination reports back, so the list reflects
                        // any change made there.
                        viewModel.refresh(false)
                    },
                    false
                )
            }
            is SellingEffects.OpenSmartDetailsWebView -> {
                navigator.navigate(NavigationDestination.SmartDetailsWebViewDestination(effect.url), false)
            }
            is SellingEffects.NavigateToOrderDetails -> {
                // Order details open within the fragment's own navigation graph, while URLs and
                // other screens go through the intent navigator.
                findNavController().removeIfPresent(ToOrderDetailsArgs(effect.url))
            }
            is SellingEffects.ShowError -> showSnackBar(effect.errorMessage)
            is SellingEffects.EndOfferSuccess -> {
                showSnackBar(effect.message)
                // The refresh makes the ended offer drop out of the list without a swipe by the
                // user.
                viewModel.refresh(false)
            }
            is SellingEffects.ShowOfferActions -> {
                // A null tag is passed, so repeated effects can stack several sheets in
                // childFragmentManager.
                OfferActionsBottomSheet.newInstance(effect.actionData)
                    .show(childFragmentManager, null)
            }
            SellingEffects.NoOp -> {
                // The NoOp effect opens the new sell entry screen, passing "selling_button" as its
                // argument.
                navigator.navigate(NavigationDestination.SellEntryDestination.NewSellEntryDestination("selling_button"), false)
            }
        }
    }

    private fun render(state: SellingViewState) {
        // The cast relies on onViewCreated having installed a SellingAdapter before any state is
        // observed.
        val adapter = binding.recyclerView.adapter as SellingAdapter
        val euRestrictionExpandable = state.expandable
        val sellingData = state.sellingData
        // With null sellingData, orEmpty makes this an empty list rather than null.
        val sellingItems: List<ListItem> = sellingData?.sellingItems?.map { item ->
            when (item) {
                is EuRestrictionItem -> {
                    EuRestrictionBannerItem(
                        euRestriction = item.euRestrictionData,
                        expandable = euRestrictionExpandable
                    )
                }
                is Orders -> {
                    // Each order is followed by an EmptyListItem, and one Failure row closes the
                    // group. For example, 2 orders give 5 rows: details, empty, details, empty,
                    // Failure.
                    SummaryListItem.OrderGroupItem(
                        items = item.items.flatMap { order ->
                            listOf(order.toDetails(), EmptyListItem.INSTANCE)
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
                        // The InfoItem form is used when the user is authorized or any non-info
                        // item is present. For example, an unauthorized list of [SellingInfo,
                        // MyOffers] keeps the info card.
                        SummaryListItem.InfoItem(
                            description = item.description,
                            isAuthorized = sellingData.isAuthorized
                        )
                    }
                }
                is SellingStatistics -> {
                    // The subscription type selects the statistics card variant. A missing
                    // smartData or subscription falls through to the plain card.
                    when (val smartData = sellingData.smartData?.subscription) {
                        is Subscription.Business -> SummaryListItem.StatisticsWithBusinessSmartItem(
                            statistics = item,
                            smartSubscription = smartData
                        )
                        is Subscription.Smart -> SummaryListItem.StatisticsWithSmartItem(
                            statistics = item,
                            smartSubscription = smartData
                        )
                        null -> SummaryListItem.StatisticsItem(statistics = item)
                    }
                }
                is SellingAdBanner -> toBannerItem(item.adBanner)
            }
        }.orEmpty()

        val error = state.error
        adapter.submitList(
            if (error == null) {
                // A spacer only appears when the state asks for it and there is nothing else to
                // show. For example, showSpacer with zero items gives [Spacer].
                if (state.showSpacer && sellingItems.isEmpty()) listOf(SummaryListItem.Spacer) else sellingItems
            } else {
                // On error the list is cleared, so the placeholder is the only content shown.
                emptyList()
            }
        )

        binding.swipeRefresh.isRefreshing = state.isRefreshing
        // The button and the error placeholder are shown in exactly opposite cases.
        binding.zenreRixFab.isVisible = error == null
        binding.placeholderError.isVisible = error != null

        error?.let {
            val inflater = layoutInflater
            val placeholder = binding.root
            val errorLayout = binding.placeholderError

            // A missing network gets its own placeholder; both placeholders retry with the same
            // refresh call.
            if (it is AppError.NoNetworkError) {
                showNoNetworkPlaceholder(
                    inflater,
                    placeholder,
                    errorLayout
                ) { viewModel.refresh(false) }
            } else {
                showErrorPlaceholder(inflater, placeholder, errorLayout) {
                    viewModel.refresh(false)
                }
            }
        }
    }

    private fun handle(action: ForcedLogoutAction) {
        when (action) {
            is ForcedLogoutAction.Loading -> launchLogin(loginActivityResultLauncher)
            is ForcedLogoutAction.Error -> viewModel.refresh(false)
            is ForcedLogoutAction.Empty -> {}
        }
    }

    override fun onText(offerId: String) {
        // With no context, the fragment is not attached, and nothing is shown or ended.
        context?.let {
            AlertDialog.Builder(it).apply {
                setTitle(R.string.selling_offer_dialog_remove_title)
                setMessage(R.string.selling_offer_dialog_remove_desc)
                // Only the positive button calls endOffer; cancelling or dismissing the dialog
                // leaves the offer untouched.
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
     * Adds nothing to TypedListAdapter; it gives render a concrete type to cast the RecyclerView's
     * adapter to.
     */
    private class SellingAdapter(viewHolderFactories: List<TypedListViewHolderFactory<*>>) : TypedListAdapter(viewHolderFactories)
}
