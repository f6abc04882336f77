/*
 * Wires the consents screen by hand. One function fills the fragment's injected fields from the
 * application component. The other builds the screen's view model with its repository, token
 * fetcher and use cases. Each call to consentsViewModel constructs new instances of everything it
 * creates here.
 */
package consentsui

import androidx.core.app.NotificationManagerCompat
import app.auth.RepositoryFetcher
import app.auth.ValueFetcher
import app.consents.ConsentsMapper
import app.consents.ConsentsRepositoryImpl
import app.di.AppComponent
import app.di.apolloClient
import app.di.forcedLogoutObserver
import app.di.navigator
import app.di.remoteConfigService
import app.di.retrofit
import app.listing2.ConsentsViewModel
import app.session.data.AllegroTokenLocalSource
import app.session.data.AllegroTokenRepositoryImpl
import chat.notification.NotificationPermissionCheck
import consents.ChangeConsentApprovalUseCase
import consents.GetUserConsentsUseCase
import network.interceptor.ApolloClientProvider
import pl.ixdavia.android.lokalnie.core.consents.data.ConsentsService
import pl.ixdavia.android.lokalnie.more.presentation.consents.ConsentsFragment
import source.Source

/** FeatureComponent.injectConsentsFragment over the application component. */
fun injectConsentsFragment(appComponent: AppComponent, fragment: ConsentsFragment) {
    // Only the navigator and the forced-logout observer are set on the fragment.
    fragment.navigator = appComponent.navigator.get()
    fragment.forcedLogoutObserver = appComponent.forcedLogoutObserver.get()
}

/**
 * The consents screen's view model (ConsentsFragment `by viewModels()`, Hilt key app.listing2.ConsentsViewModel):
 * the partner-marketplace token authorizes /user/consents, the stored partner user id names the approval's path.
 */
fun consentsViewModel(appComponent: AppComponent): ConsentsViewModel {
    // One Retrofit-backed repository, shared by the fetch use case and the approval use case.
    val repository = ConsentsRepositoryImpl(appComponent.retrofit().create(ConsentsService::class.java), ConsentsMapper())
    // The token fetcher reads tokens through the Apollo client and a local source, and both use
    // cases get this same instance.
    val allegroToken = ValueFetcher(AllegroTokenRepositoryImpl(ApolloClientProvider(appComponent.apolloClient.get()), AllegroTokenLocalSource()))
    // The arguments follow the view model's constructor: fetching consents, checking notification
    // permission with the application's NotificationManagerCompat, and changing an approval using
    // a fetcher over the session preferences.
    return ConsentsViewModel(
        GetUserConsentsUseCase(allegroToken, repository, appComponent.remoteConfigService.get(), Source()),
        NotificationPermissionCheck(NotificationManagerCompat.from(appComponent.application)),
        ChangeConsentApprovalUseCase(allegroToken, RepositoryFetcher(appComponent.sessionPreferences.get()), repository),
    )
}
