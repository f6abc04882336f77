/*
 * Builds the login screens' view models and fills the social login fragment from the application
 * component. Each builder function constructs a new view model with new helper objects on every
 * call and reads the component's providers at that moment. Four of the five view model builders
 * pass the component's exchangeTokenAndCreateSessionUseCase; only oneClickLoginViewModel does not.
 * The one-click repository is the one dependency declared here as a component property, and both
 * one-click builders obtain it through that property.
 */
package pl.ixdavia.android.lokalnie.login.presentation

import analytics.events.AnalyticsDispatcher
import android.content.pm.ApplicationInfo
import app.analytics.EventTracker
import app.di.AppComponent
import app.di.analyticsSink
import app.di.apolloClient
import app.di.credentialsLoginUseCase
import app.di.exchangeTokenAndCreateSessionUseCase
import app.di.loginTracker
import app.di.remoteConfigService
import app.di.retrofit
import app.di.secondFactorRepository
import app.di.userProfileRepository
import app.login.analytics.LoginAnalyticsDispatcher
import app.login2.OneClickLoginViewModel
import app.oneclick.data.OneClickLoginRepositoryImpl
import app.oneclick.data.OneClickTokenExchangeResultMapper
import app.oneclick.repository.OneClickLoginRepository
import app.render.ExcludedWebViewPathsFetcher
import app.render.PrimaryConfigByCode
import app.render.SecondaryConfigByCode
import app.render.SwitchingAction
import app.sociallogin.domain.LoginInteractor
import app.sociallogin.domain.LoginRequest
import app.sociallogin.ui.SocialLoginFragment
import app.sociallogin.ui.SocialLoginViewModel
import app.ui.fragment.SecondFactorVerificationViewModel
import app.userprofile2.SessionParamsUseCase
import credentials.login.CredentialsInputValidator
import credentials.login.CredentialsLoginViewModel
import credentials.login.GetAuthUrlUseCase
import dagger.internal.Provider
import featureflag.ApolloClientHolder
import featureflag.FunFlagsFeatureFlagRepositoryImpl
import oneclick.ExchangeToken
import oneclick.OneClickLoginAvailability
import oneclick.OneClickLoginFeatureCheck
import oneclick.OneClickLoginUseCase
import oneclick.SessionFetchUseCase
import oneclick.login.OneClickAccountChooserViewModel
import pl.ixdavia.android.lokalnie.oneclick.data.networking.OneClickTokenExchangeService
import pl.ixdavia.android.lokalnie.social.data.networking.SocialLoginService
import pl.ixdavia.android.lokalnie.uilogin.R
import tracking.AnalyticsTracker
import tracking.FacebookTrackingSecrets

/**
 * The login screens' Hilt view models (keys credentials.login.CredentialsLoginViewModel,
 * app.sociallogin.ui.SocialLoginViewModel, app.login2.OneClickLoginViewModel,
 * oneclick.login.OneClickAccountChooserViewModel, app.ui.fragment.SecondFactorVerificationViewModel)
 * and FeatureComponent.injectSocialLoginFragment, over the application component.
 */
fun credentialsLoginViewModel(appComponent: AppComponent) = CredentialsLoginViewModel(
    appComponent.credentialsLoginUseCase,
    appComponent.exchangeTokenAndCreateSessionUseCase,
    CredentialsInputValidator(appComponent.resources()),
    GetAuthUrlUseCase(appComponent.remoteConfigService.get()),
    LoginAnalyticsDispatcher(appComponent.loginTracker.get()),
    appComponent.resources(),
    appComponent.application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0,
)

fun socialLoginViewModel(appComponent: AppComponent): SocialLoginViewModel {
    // One LoginInteractor, over a Retrofit-created SocialLoginService, is given both to
    // LoginRequest and directly to the view model, so both use the same service instance.
    val interactor = LoginInteractor(appComponent.retrofit().create(SocialLoginService::class.java))
    // The last argument is a literal false, where credentialsLoginViewModel passes whether the
    // application is debuggable in the same position.
    return SocialLoginViewModel(
        appComponent.exchangeTokenAndCreateSessionUseCase, LoginRequest(interactor), interactor,
        LoginAnalyticsDispatcher(appComponent.loginTracker.get()), appComponent.resources(), false,
    )
}

fun secondFactorVerificationViewModel(appComponent: AppComponent): SecondFactorVerificationViewModel {
    // This one repository object backs all four helpers built below.
    val repository = appComponent.secondFactorRepository.get()
    return SecondFactorVerificationViewModel(
        appComponent.exchangeTokenAndCreateSessionUseCase, SwitchingAction(repository, 0), ExcludedWebViewPathsFetcher(repository),
        PrimaryConfigByCode(repository), SecondaryConfigByCode(repository),
        EventTracker(AnalyticsTracker(appComponent.analyticsSink.get())), appComponent.resources(),
    )
}

/**
 * The partner app's one-click login service (bound while the login screen listens) and the token exchange.
 */
val AppComponent.oneClickLoginRepository: Provider<OneClickLoginRepository>
    get() = singleton("oneClickLoginRepository") {
        // The repository receives the application, a fixed package name string, a Retrofit token
        // exchange service and a result mapper. oneClickLoginViewModel and
        // oneClickAccountChooserViewModel both read it through this property.
        OneClickLoginRepositoryImpl(
            application, "pl.ixdavia.android.buyers", retrofit().create(OneClickTokenExchangeService::class.java),
            OneClickTokenExchangeResultMapper(),
        )
    }

fun oneClickLoginViewModel(appComponent: AppComponent): OneClickLoginViewModel {
    val repository = appComponent.oneClickLoginRepository.get()
    // A new feature flag repository is built on each call, over the component's Apollo client
    // wrapped in the featureflag package's ApolloClientHolder. It feeds only the one-click
    // availability check.
    val featureFlags = FunFlagsFeatureFlagRepositoryImpl(ApolloClientHolder(appComponent.apolloClient.get()))
    // SessionParamsUseCase gets its repository through apply before the constructor receives it,
    // so it is passed with the repository already set.
    return OneClickLoginViewModel(
        OneClickLoginAvailability(OneClickLoginFeatureCheck(featureFlags), repository),
        SessionFetchUseCase(repository, SessionParamsUseCase().apply { this.repository = appComponent.userProfileRepository.get() }),
        AnalyticsDispatcher(AnalyticsTracker(appComponent.analyticsSink.get())),
    )
}

fun oneClickAccountChooserViewModel(appComponent: AppComponent): OneClickAccountChooserViewModel {
    // The same repository serves OneClickLoginUseCase and ExchangeToken, with the component's
    // exchangeTokenAndCreateSessionUseCase passed alongside them.
    val repository = appComponent.oneClickLoginRepository.get()
    return OneClickAccountChooserViewModel(
        OneClickLoginUseCase(repository, ExchangeToken(repository), appComponent.exchangeTokenAndCreateSessionUseCase),
        AnalyticsDispatcher(AnalyticsTracker(appComponent.analyticsSink.get())), appComponent.resources(),
    )
}

/** FeatureComponent.injectSocialLoginFragment: the Google client id and the Facebook app's id and client token. */
fun injectSocialLoginFragment(appComponent: AppComponent, fragment: SocialLoginFragment) {
    // The strings are read through the component's resources() rather than through the fragment.
    val resources = appComponent.resources()
    fragment.loginEmail = resources.getString(R.string.default_web_client_id)
    fragment.facebookTrackingSecrets = FacebookTrackingSecrets(resources.getString(R.string.facebook_app_id), resources.getString(R.string.facebook_client_token))
    // Assigns the same instance, so the fallback and primary secrets are one object. It must
    // follow the line above, which sets the field it reads.
    fragment.fallbackTrackingSecrets = fragment.facebookTrackingSecrets
}
