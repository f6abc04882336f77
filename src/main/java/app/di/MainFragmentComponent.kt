package app.di

import app.homepage.domain.TrackHomepageEventUseCase
import carousels.CarouselsViewModel
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import homepage.HomepageFragmentInjector
import homepage.header.HeaderViewModel
import homepage3.HomepageViewModel
import pl.ixdavia.android.lokalnie.homepage.presentation.HomepageFragment
import pl.ixdavia.android.lokalnie.onboarding.presentation.ui.OnboardingFragment
import search.OnboardingFragmentInjector
import app.welvitix.ui.WelviTixInjector
import pl.ixdavia.android.lokalnie.core.contenterestriction.presentation.WelviTixDialogFragment
import pl.ixdavia.android.lokalnie.showoffer.presentation.HybridShowOfferFragment
import pl.ixdavia.android.lokalnie.showoffer.presentation.HybridShowOfferFragmentInjector
import pl.ixdavia.android.lokalnie.showoffer.presentation.injectHybridShowOfferFragment
import pl.ixdavia.android.lokalnie.showoffer.presentation.injectThankYouPageFragment
import pl.ixdavia.android.lokalnie.showoffer.presentation.injectWelviTixDialogFragment
import pl.ixdavia.android.lokalnie.thankyoupage.presentation.ThankYouPageFragment
import thankyoupage.ThankYouPageFragmentInjector
import app.chat.ChatTrackingAction
import app.chat.mapping.ChatConversationDetailsMapper
import app.chat.mapping.ConversationMapper
import app.chat3.ChatConversationsFactory
import app.chat3.ChatConversationsPagingSource
import app.handlers.ChatBinderFragmentComponent
import app.ui.base.BaseFragment
import app.ui.base.ChatConversationsFragment
import app.ui.base.ComponentInjector
import chat.conversations.ChatConversationsViewModel
import chat.conversations.data.ChatConversationsRepositoryImpl
import chat.conversations.data2.ApolloClientHolder
import chat.conversations.data2.ConversationsDataSource
import kotlinx.coroutines.flow.SharingStarted
import pl.ixdavia.android.lokalnie.chatv2.binder.presentation.ChatBinderFragment
import pl.ixdavia.lokalnie.tracker.analytics.chat.ChatTrackerImpl
import snackbar.SnackbarEffectHandlerImpl
import tordelix.TordeLixViewModel
import app.homepage.categories.CategoriesViewModel as HomepageCategoriesViewModel
import homepage4.ListingViewModel as HomepageListingViewModel

/**
 * The fragment component of MainActivityComponent (the launcher's activity component while
 * ActivityComponent is not built; FeatureComponent takes an ActivityComponent and cannot be made
 * for it). It injects the tab fragments that are built exactly as FeatureComponent does
 * (injectHomepageFragment, SwitchingProvider 23; injectOnboardingFragment); Hilt view models come from the activity
 * component's factory, as FeatureComponent.viewModelFactoryFactory does. Delete it with
 * MainActivityComponent when ActivityComponent builds.
 */
class MainFragmentComponent(
    val appComponent: AppComponent,
    val activityModule: ComponentBuilder,
    val activityComponent: MainActivityComponent
) : FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    HomepageFragmentInjector,
    OnboardingFragmentInjector,
    ChatBinderFragmentComponent,
    ComponentInjector,
    HybridShowOfferFragmentInjector,
    ThankYouPageFragmentInjector,
    WelviTixInjector {

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityComponent.getHiltInternalFactoryFactory()

    override fun inject(homepageFragment: HomepageFragment) {
        homepageFragment.followingOfferEffectSnackbarHandler = SnackbarEffectHandlerImpl()
        homepageFragment.navigator = appComponent.navigator.get()
        homepageFragment.uiEventsMiddleware = activityComponent.helperProvider.get()
        homepageFragment.followingOfferViewModelFactory = object : HomepageViewModel.HomepageViewModelFactory {
            override fun create(
                headerViewModel: HeaderViewModel,
                categoriesViewModel: HomepageCategoriesViewModel,
                tordeLixViewModel: TordeLixViewModel,
                carouselsViewModel: CarouselsViewModel,
                listingViewModel: HomepageListingViewModel
            ): HomepageViewModel {
                val trackHomepageEventUseCase = TrackHomepageEventUseCase(appComponent.homepageTracker.get())
                return HomepageViewModel(headerViewModel, categoriesViewModel, tordeLixViewModel, carouselsViewModel, listingViewModel, trackHomepageEventUseCase)
            }
        }
        homepageFragment.forcedLogoutObserver = appComponent.forcedLogoutObserver.get()
    }

    override fun injectOnboardingFragment(fragment: OnboardingFragment) {
        fragment.navigator = appComponent.navigator.get()
    }

    // The messages tab, as FeatureComponent.injectChatBinderFragment / injectChatConversationsFragment do.
    override fun inject(fragment: ChatBinderFragment) {
        fragment.navigator = appComponent.navigator.get()
        fragment.apiEnvironment = appComponent.apiEnvironment.get()
        fragment.forcedLogoutObserver = appComponent.forcedLogoutObserver.get()
    }

    override fun inject(baseFragment: ChatConversationsFragment) {
        baseFragment.navigator = appComponent.navigator.get()
        baseFragment.chatConversationsViewModelFactory = object : ChatConversationsViewModel.Factory {
            override fun create(conversationUrl: String): ChatConversationsViewModel {
                val repository = appComponent.singleton("chatConversationsRepository") {
                    ChatConversationsRepositoryImpl(
                        ConversationsDataSource(appComponent.apolloClient.get(), appComponent.networkStatusTracker.get(),
                            appComponent.sessionRepository.get(), SharingStarted.WhileSubscribed()),
                        ApolloClientHolder(appComponent.apolloClient.get()), ConversationMapper(), ChatConversationDetailsMapper(),
                    )
                }.get()
                return ChatConversationsViewModel(ChatConversationsPagingSource(repository), ChatConversationsFactory(repository),
                    ChatTrackingAction(ChatTrackerImpl(appComponent.analyticsSink.get())), conversationUrl)
            }
        }
    }

    // The offer page and what it opens (FeatureComponent's injectHybridShowOfferFragment, injectThankYouPageFragment,
    // injectWelviTixDialogFragment, made over AppComponent by the offer part's OfferInjection.kt).
    override fun injectHybridShowOfferFragment(hybridShowOfferFragment: HybridShowOfferFragment) =
        injectHybridShowOfferFragment(appComponent, hybridShowOfferFragment)

    override fun injectThankYouPageFragment(thankYouPageFragment: ThankYouPageFragment) =
        injectThankYouPageFragment(appComponent, thankYouPageFragment)

    override fun injectWelviTixDialogFragment(welviTixDialogFragment: WelviTixDialogFragment) =
        injectWelviTixDialogFragment(appComponent, welviTixDialogFragment)

    // The listing screens (ListingFragment, SellerListingFragment) are not built yet: nothing to inject.
    override fun injectListingScreen(listingFragment: BaseFragment) = Unit
}
