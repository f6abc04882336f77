package app.di

import app.mainview.MainActivityViewModel
import dagger.internal.Provider
import pl.ixdavia.android.lokalnie.main.MainRouter

/**
 * The main screen's app-wide bindings (ActivityComponent.injectMainActivity reads them).
 */
val AppComponent.mainRouter: Provider<MainRouter>
    get() = singleton("mainRouter") { MainRouter() }

val AppComponent.mainViewModelFactory: Provider<MainActivityViewModel.Factory>
    get() = Provider {
        object : MainActivityViewModel.Factory {
            override fun create(): MainActivityViewModel = MainActivityViewModel(
                MainActivityViewModel.StateReducer(AppComponent.TAB_IDS),
                sharedPreferencesProvider.get()
            )
        }
    }
