package app.di

import android.app.Activity
import androidx.fragment.app.Fragment
import app.core.compat.ChannelHolder
import component.ComponentHelper
import component.PartComponents
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import dagger.internal.Provider
import form.fields.FormFieldIdsProvider
import formfield.FormFieldFactory
import mainscreen.MainActivityInjector
import app.auth2.CredentialSource
import app.auth2.NoCredentialSource
import app.auth2.RemoteCredentialSource
import app.credentials.RemoteConfigRegulationsUseCase
import app.download.PictureSaver
import app.login.analytics.LoginAnalyticsDispatcher
import gallery.presentation.GalleryActivityInjector
import gallery.presentation.GalleryScrollCounter
import login.LoginActivityInjector
import pl.ixdavia.android.lokalnie.core.gallery.presentation.GalleryActivity
import pl.ixdavia.android.lokalnie.core.gallery.presentation.GalleryViewModel
import pl.ixdavia.android.lokalnie.core.session.presentation.ForcedLogoutActivity
import pl.ixdavia.android.lokalnie.credentials.presentation.VerificationCodeReceiver
import pl.ixdavia.android.lokalnie.login.presentation.LoginActivity
import pl.ixdavia.android.lokalnie.login.presentation.LoginViewModel
import pl.ixdavia.android.lokalnie.navigation.model.LoginExtras.LoginInputParams
import session.logout.ForcedLogoutListener
import source.Source
import pl.ixdavia.android.lokalnie.main.MainActivity

/**
 * The activity component while ActivityComponent (which names every activity of the app) is not
 * built: ComponentBuilder makes this one instead, so the launcher is injected the same way
 * (ActivityComponent.injectMainActivity). Hilt view models and the fragment component are asked of
 * ServiceProviders by class name, as ActivityComponent does (MainViewModelComponent while that is not
 * built); fragments get MainFragmentComponent.
 */
class MainActivityComponent(
    val appComponent: AppComponent,
    val activityModule: ComponentBuilder,
    override val activity: Activity
) : dagger.hilt.android.components.ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    MainActivityInjector,
    LoginActivityInjector,
    GalleryActivityInjector,
    ForcedLogoutListener,
    ActivityParts {

    /**
     * The activity's UI event channel (the home tab's "scroll to top"), one per activity.
     */
    override val helperProvider: Provider<ChannelHolder> = DoubleCheck.provider<ChannelHolder>(Provider { ChannelHolder() })

    /**
     * The login screens' SMS-code receiver and saved-password source, one per activity (ActivityComponent's providers 7 and 8).
     */
    override val verificationCodeReceiverProvider: Provider<VerificationCodeReceiver> =
        DoubleCheck.provider<VerificationCodeReceiver>(Provider { VerificationCodeReceiver(activity) })

    override val credentialsManagerProvider: Provider<CredentialSource> = DoubleCheck.provider<CredentialSource>(Provider {
        if (appComponent.useRemoteCredentials.get()) RemoteCredentialSource(appComponent.credentialsClient.get()) else NoCredentialSource
    })

    companion object {
        /**
         * The Hilt view models of the tabs that are built, which MainViewModelComponent makes.
         */
        val VIEW_MODELS = listOf(
            "app.homepage.categories.CategoriesViewModel", "tordelix.TordeLixViewModel", "homepage.header.HeaderViewModel",
            "carousels.CarouselsViewModel", "homepage4.ListingViewModel", "app.following.offer.FollowingOfferViewModel",
            "app.state2.ChatBinderViewModel", "app.viewmodel.BannerListViewModel", "orders.list.SellingViewModel",
            "orders3.OrdersViewModel", "pl.ixdavia.android.lokalnie.buy.presentation.model.BuyViewModel", "app.listing2.ConsentsViewModel",
            "pl.ixdavia.android.lokalnie.smartdetailswebview.presentation.SmartDetailsWebViewModel",
            "credentials.login.CredentialsLoginViewModel", "app.sociallogin.ui.SocialLoginViewModel", "app.login2.OneClickLoginViewModel",
            "oneclick.login.OneClickAccountChooserViewModel", "app.ui.fragment.SecondFactorVerificationViewModel",
            "alloffers.toolbar.AllOffersToolbarActionsViewModel", "pl.ixdavia.android.lokalnie.alloffers.presentation.model.AllOffersViewModel",
            "map.location.MapViewModel", "photos2.ChatConversationPhotosViewModel", "chat.ChatConversationToolbarViewModel",
            "report.conversation.LordeLinViewModel",
        )
    }

    override fun inject(activity: MainActivity) {
        activity.mainViewModelFactory = appComponent.mainViewModelFactory.get()
        activity.layoutManagerFactory = appComponent.layoutManagerFactory.get()
        activity.helper = helperProvider.get()
        activity.fieldIds = FormFieldIdsProvider.createFieldIdSet()
        activity.formFieldFactory = FormFieldFactory()
        activity.mainRouter = appComponent.mainRouter.get()
    }

    // The other activities the app opens before the sell form builds, as ActivityComponent's injectLoginActivity,
    // injectGalleryActivity and injectForcedLogoutActivity do (view-model factories of its providers 6 and 0).
    override fun inject(activity: LoginActivity) {
        activity.viewModelFactory = object : LoginViewModel.Factory {
            override fun create(loginExtras: LoginInputParams): LoginViewModel = LoginViewModel(
                loginExtras,
                RemoteConfigRegulationsUseCase(Source(), appComponent.remoteConfigService.get()),
                LoginAnalyticsDispatcher(appComponent.loginTracker.get())
            )
        }
        activity.verificationCodeReceiver = verificationCodeReceiverProvider.get()
        activity.credentialSource = credentialsManagerProvider.get()
    }

    override fun injectGalleryActivity(galleryActivity: GalleryActivity) {
        galleryActivity.viewModelFactory = object : GalleryViewModel.GalleryViewModelFactory {
            override fun create(selectedPosition: Int, images: List<String>): GalleryViewModel =
                GalleryViewModel(images, selectedPosition, PictureSaver(appComponent.downloadRepository.get()))
        }
        galleryActivity.galleryCounter = GalleryScrollCounter(Source())
    }

    override fun onForcedLogout(activity: ForcedLogoutActivity) {
        activity.forcedLogoutObserver = appComponent.forcedLogoutObserver.get()
    }

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            LazyClassKeyMap.of(VIEW_MODELS.associateWith { true }),
            ComponentHelper(appComponent, activityModule)
        )

    /**
     * FeatureComponent (made by OfferProductSelection) takes an ActivityComponent: this component's
     * fragments get MainFragmentComponent, asked for by class name like the other components.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        override fun fragment(fragment: Fragment): FragmentComponentBuilder = this

        override fun build(): FragmentComponent =
            PartComponents.make("app.di.MainFragmentComponent", appComponent, activityModule, this@MainActivityComponent)
    }
}
