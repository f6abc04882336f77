/*
 * Fills the injected fields of two screens from the application component. Each view-model factory
 * builds its dependencies anew on every create call. As a result, each LanralixViewModel gets its
 * own repository and mapper.
 */
package pl.ixdavia.android.lokalnie.lanralix.presentation

import app.auth.RepositoryFetcher
import app.di.AppComponent
import app.di.apolloClient
import app.di.navigator
import app.state.AlviVanResultViewState
import app.valrirex.LanralixApolloHolder
import app.valrirex.LanralixRepositoryImpl
import cofinancemapper.LanralixDataMapper
import lanralix.LanralixActionUseCase
import pl.ixdavia.android.lokalnie.alvivan.presentation.AlviVanPresenter
import pl.ixdavia.android.lokalnie.alvivan.presentation.AlviVanResultFragment
import pl.ixdavia.android.lokalnie.lanralix.presentation.model.OpenedFrom
import pl.ixdavia.android.lokalnie.navigation.model.LanralixNavigationArg

/**
 * FeatureComponent.injectLanralixFragment / injectAlviVanResultFragment over the application component, with their
 * view-model factories (FeatureComponent's providers 13 and 14): fetching and switching go through the Lanralix
 * repository over the app's Apollo client.
 */
fun injectLanralixFragment(appComponent: AppComponent, fragment: LanralixFragment) {
    // The navigator is set at injection time, while view models are made later through the
    // factory.
    fragment.navigator = appComponent.navigator.get()
    fragment.viewModelFactory = object : LanralixViewModel.LanralixViewModelFactory {
        override fun create(openedFrom: LanralixNavigationArg): LanralixViewModel {
            // One repository serves both RepositoryFetcher and LanralixActionUseCase, so fetching
            // and actions for one view model go through the same instance.
            val repository = LanralixRepositoryImpl(LanralixApolloHolder(appComponent.apolloClient.get()), LanralixDataMapper())
            return LanralixViewModel(openedFrom, RepositoryFetcher(repository), LanralixActionUseCase(repository))
        }
    }
}

fun injectAlviVanResultFragment(appComponent: AppComponent, fragment: AlviVanResultFragment) {
    fragment.navigator = appComponent.navigator.get()
    // booleanArg is passed unchanged into the view state next to the mapped origin.
    fragment.viewModelFactory = object : AlviVanPresenter.Factory {
        // The same mapping as LanralixViewModel's: the sell form opens the screen with Default.
        override fun create(arg: LanralixNavigationArg, booleanArg: Boolean) = AlviVanPresenter(
            AlviVanResultViewState(
                when (arg) {
                    // Because this when is used as an expression, it must cover every
                    // LanralixNavigationArg. A new case needs its own OpenedFrom here before the
                    // code compiles.
                    LanralixNavigationArg.Default -> OpenedFrom.SELL_FORM
                    LanralixNavigationArg.Alternate -> OpenedFrom.OTHER
                },
                booleanArg,
            )
        )
    }
}
