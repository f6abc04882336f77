package app.di

import android.app.Application
import dagger.hilt.internal.GeneratedComponentManager
import pl.ixdavia.android.lokalnie.MainApplication

/**
 * The application base that owns the app-wide component. The Hilt-style bases reach it through
 * GeneratedComponentManager (EntryPoints / ActivityComponentManager read generatedComponent()).
 */
abstract class DiApplication : Application(), GeneratedComponentManager<Any> {

    /**
     * Built on first use, against this application.
     */
    val appComponent: AppComponent by lazy { AppComponent(this) }

    override fun generatedComponent(): Any = appComponent

    override fun onCreate() {
        // Fields are injected before the subclass's onCreate body reads them.
        appComponent.injectMainApplication(this as MainApplication)
        super.onCreate()
    }
}
