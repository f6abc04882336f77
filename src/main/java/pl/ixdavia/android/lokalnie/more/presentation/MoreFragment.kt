/*
 * Builds the "more" tab as one scrolling list and reacts to view-model state, one-off effects and
 * forced logout. On view creation, a RecyclerView gets an adapter with one view-holder factory per
 * row type, and each click handler is given this fragment. render() turns every MoreViewState into
 * the full row list and also toggles the progress and error placeholders. While the view is
 * resumed, the repository flow is collected into the view model through CollectEitherReducer. A
 * login launcher registered in onCreate is started on forced logout, and a successful login is
 * reported back to the view model as the LoginSuccess effect.
 */
package pl.ixdavia.android.lokalnie.more.presentation

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.state3.ViewState as ForcedLogoutAction
import app.more2.MoreAction as MoreEffects
import app.more2.ListCell as MoreItem
import app.more2.MoreViewState
import app.more2.MoreViewState.Companion.resolveUrl
import pl.ixdavia.android.lokalnie.navigation.model.LoginExtras.LoginInputParams
import pl.ixdavia.android.lokalnie.navigation.model.launchLogin
import pl.ixdavia.android.lokalnie.uimore.R
import ui.binding.FragmentMoreBinding
import ui.offer.CartBoxViewHolder
import app.cart.IncompleteCartBoxItem
import app.links.LifecycleObserverFactory
import app.core.error.AppError
import app.core.error.DefaultErrorMessages
import app.core.error.ErrorActionViews.bindActionButton
import app.core.error.ErrorActionViews.bindCloseButton
import app.core.error.toMessage
import app.core.flow.unitFlowFromScope
import header.DestinationRouter
import header.DestinationRouterHolder
import app.ui.plusIf
import app.more.items.DetailsInflater
import app.more.items.DetailsViewHolder
import app.more.items.CardInflater as InfoPageSellersFactory
import app.more.items.ItemsSectionFactory
import app.more.items.ItemsSectionHolder
import app.more.items.LinkRowFactory
import app.more.items.LinkRowHolder
import app.more.items.LoginViewHolder
import app.more.items.LogoutInflater
import app.more.items.LogoutViewHolder
import app.more.items.CardViewHolder as NavigationItemHolder
import app.more.items.SameIdComparator
import app.more.items.SingleTextInflater
import app.more.items.SingleTextViewHolder
import app.more.items.StoriesRowFactory
import app.more.items.StoriesRowHolder
import app.more.CollectEitherReducer
import app.more.EmptyEffectSetter as LoginSuccess
import app.more2.BooleanProvider
import app.more2.FlagProvider
import app.more2.IsLastSection
import app.more.MoreFragmentBase
import app.more.MoreViewModelFactory
import brironor.observeEffectsOnFragment
import brironor.observeStateOnFragment
import app.navigation.IntentNavigator
import app.navigation.NavigationDestination
import app.session.SessionView
import app.list.TypedListAdapter
import app.list.TypedListViewHolderFactory
import app.list.setupRecyclerView
import viewbinding.viewBinding

@AndroidEntryPoint
class MoreFragment : MoreFragmentBase(R.layout.fragment_more) {
    /**
     * Adds nothing to TypedListAdapter; render() casts the RecyclerView's adapter to this type
     * before submitting lists.
     */
    inner class MoreAdapter(factories: List<TypedListViewHolderFactory<out app.list.ListItem>>) : TypedListAdapter(factories)

    @Inject
    lateinit var navigator: IntentNavigator

    @Inject
    lateinit var adapterFactory: MoreViewModel.MoreViewModelFactory

    @Inject
    lateinit var forcedLogoutObserver: SessionView

    /**
     * Used only through customTabsLauncher, so it must be injected before that lazy value is first
     * read.
     */
    @Inject
    lateinit var customTabsLauncherFactory: LifecycleObserverFactory
    /**
     * Created on first access and bound to the fragment's lifecycle rather than the view's, so it
     * outlives view recreation.
     */
    val customTabsLauncher by lazy { customTabsLauncherFactory.create(lifecycle) }

    /**
     * Assigned in onCreate; handle() reads it, so a forced-logout action arriving before onCreate
     * would hit an uninitialized property.
     */
    lateinit var loginActivityResultLauncher: ActivityResultLauncher<LoginInputParams>

    private val binding by viewBinding(FragmentMoreBinding::bind)

    /**
     * Scoped to this fragment and built by MoreViewModelFactory(this) the first time it is read.
     */
    val viewModel by viewModels<MoreViewModel> { MoreViewModelFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens in onCreate because the Activity Result API requires registering
        // before the fragment is started. A false result does nothing, and a true one emits
        // LoginSuccess in the view model's scope.
        loginActivityResultLauncher = registerForActivityResult(
            navigator.shareHandler
        ) { isLoggedIn -> if (isLoggedIn) viewModel.launchSetEffect(viewModel.viewModelScope, LoginSuccess) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every row type that render() can emit needs a matching factory here. Click handlers take
        // the fragment, so they act on it for navigation and view-model calls.
        binding.moreTabItems.setupRecyclerView(
            orientation = 1,
            adapter = MoreAdapter(
                listOf(
                    DestinationRouterHolder.Factory(),
                    DetailsViewHolder.DetailsDelegate(DetailsViewHolder::class.java, DetailsInflater, null, null, 12),
                    LoginViewHolder.LoginDelegate(MoreLoginLauncher(fragment = this)),
                    CartBoxViewHolder.Factory(
                        onCompleteCartClick = IncompleteCartHandler(fragment = this),
                        onCloseBoxClick = CartSelectHandler(fragment = this)
                    ),
                    LinkRowHolder.LinkRowDelegate(
                        LinkRowHolder::class.java,
                        LinkRowFactory(onOpenExternal = UrlNavigationHandler(fragment = this)), null, null, 12
                    ),
                    ItemsSectionHolder.ItemsSectionDelegate(
                        ItemsSectionHolder::class.java,
                        ItemsSectionFactory(
                            onOpenExternal = MoreLinkHandler(fragment = this),
                            onOpenLicenses = MoreNavigationAction(fragment = this)
                        ),
                        SameIdComparator, null, 8
                    ),
                    LogoutViewHolder.LogoutDelegate(
                        LogoutViewHolder::class.java,
                        LogoutInflater(MoreRefreshAction(fragment = this)), null, null, 12
                    ),
                    SingleTextViewHolder.Factory(SingleTextViewHolder::class.java, SingleTextInflater),
                    StoriesRowHolder.StoriesRowDelegate(
                        StoriesRowHolder::class.java,
                        StoriesRowFactory(MoreHomeAction(fragment = this)), null, null, 12
                    ),
                    NavigationItemHolder.CardDelegate(
                        NavigationItemHolder::class.java,
                        InfoPageSellersFactory(MoreInfoPageAction(fragment = this)), null, null, 12
                    ),
                )
            )
        )
        // render runs for each emitted state, and handleEffects runs for each effect.
        observeStateOnFragment(viewModel, action = this::render)
        observeEffectsOnFragment(viewModel, action = this::handleEffects)
        // Tied to viewLifecycleOwner, so observation ends with the view.
        forcedLogoutObserver.forcedLogoutAction.observe(viewLifecycleOwner, this::handle)
        // repeatOnLifecycle(RESUMED) starts collection on each resume and cancels it when the view
        // leaves RESUMED, so the repository is only collected while the tab is in front.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.collectState(
                    providerFlow = viewModel.moreDataRepository.unitFlowFromScope(),
                    producer = CollectEitherReducer(
                        viewModel = viewModel
                    )
                )
            }
        }
    }

    /**
     * Rebuilds the whole list from scratch for each state. The adapter diffs it against the
     * current list, so render must stay free of side effects other than view updates.
     */
    private fun render(state: MoreViewState) {
        val data = state.moreData
        (binding.moreTabItems.adapter as MoreAdapter).submitList(
            if (data != null) {
                // The header always starts with DestinationRouter, then exactly one of the profile row
                // (authorized) or the login button (not authorized).
                var header: List<app.list.ListItem> = listOf(DestinationRouter)
                    .plusIf(MoreItem.AuthorizedCell(name = data.name, description = data.description)) { data.authorized }
                    .plusIf(MoreItem.Divider) { !data.authorized }
                // The cart box is appended only when the state has an incomplete cart, directly
                // after the authorized row or the divider.
                state.incompleteCart?.let { header = header + IncompleteCartBoxItem(incompleteCart = it) }
                // The smart-subscription row appears only when the data carries a status, and it
                // comes before all sections.
                data.smartSubscriptionStatus?.let {
                    header = header + MoreItem.SmartItemCell(
                        hasSmartSubscription = it.hasSmartSubscription,
                        url = it.url
                    )
                }
                // isDebug feeds only the Separator and Footer providers below.
                val isDebug = state.inDebug
                // Sections marked authorized are dropped for logged-out users. For example, with
                // data.authorized=false, a section with authorized=true is removed, and one with
                // authorized=false stays. The tail is Separator, Footer, Logout (only when
                // authorized) and finally Version, which is always last.
                header + data.sections
                    .filter { !it.authorized || (it.authorized && data.authorized) }
                    .mapIndexed { index, section ->
                        MoreItem.SectionCell(
                            title = section.title,
                            cells = section.cells.map { cell ->
                                val url = cell.resolveUrl(data.lokalnieHostUrl, data.allegroHostUrl)
                                // Both row kinds use the URL resolved from the cell with the two
                                // host URLs; withBadge only picks the row type.
                                if (cell.withBadge) {
                                    MoreItem.BadgeCell(cell.title, url = url)
                                } else {
                                    MoreItem.LinkCell(cell.title, url)
                                }
                            }.plusIf(MoreItem.Spacer, IsLastSection(index, data))
                        )
                    }
                    .plusIf(MoreItem.Separator, BooleanProvider(isDebug))
                    .plusIf(MoreItem.Footer, FlagProvider(isDebug))
                    .plusIf(MoreItem.LogoutCell(progress = state.logoutProgress)) { data.authorized }
                    .plus(MoreItem.Version(state.version))
            } else {
                // When moreData is null, the list is cleared, but the progress and error views
                // below are still updated from the same state.
                emptyList()
            }
        )
        binding.progress.visibility = if (state.progress) View.VISIBLE else View.GONE
        val error = state.error
        // The error placeholder stays hidden while progress is shown, even if an error is present.
        // For example, with error=NoNetworkError and progress=true, the placeholder is GONE.
        binding.placeholderError.visibility = if (error != null && !state.progress) View.VISIBLE else View.GONE
        // The button is bound whatever the visibility. NoNetworkError gets an action that calls
        // retry(), any other error gets a close action that calls errorClosed(), and null binds
        // nothing.
        when (error) {
            null -> Unit
            is AppError.NoNetworkError -> bindActionButton(
                inflater = layoutInflater,
                group = binding.root,
                layout = binding.placeholderError
            ) { viewModel.retry() }
            else -> bindCloseButton(
                inflater = layoutInflater,
                group = binding.root,
                layout = binding.placeholderError
            ) { viewModel.errorClosed() }
        }
    }

    /**
     * Handles one-shot effects. Buy-process navigation passes false as the second argument,
     * Dismiss scrolls the list to the top, and a logout error shows a short Snackbar with the
     * error's message.
     */
    private fun handleEffects(effect: MoreEffects) {
        when (effect) {
            is MoreEffects.OpenBuyProcess -> navigator.navigate(NavigationDestination.BuyDestination(effect.url), false)
            // The scroll is posted so it runs after the current layout pass, and runCatching
            // swallows any exception thrown while reaching the binding or posting.
            MoreEffects.Dismiss -> runCatching { binding.moreTabItems.post { binding.moreTabItems.scrollToPosition(0) } }
            is MoreEffects.LogoutError ->
                Snackbar.make(binding.root, effect.error.toMessage(resources, DefaultErrorMessages), Snackbar.LENGTH_SHORT)
                    .show()
        }
    }

    /**
     * Only the Loading variant starts the login flow; every other forced-logout state is ignored
     * here.
     */
    private fun handle(action: ForcedLogoutAction) {
        when (action) {
            is ForcedLogoutAction.Loading -> loginActivityResultLauncher.launchLogin()
            else -> Unit
        }
    }
}
