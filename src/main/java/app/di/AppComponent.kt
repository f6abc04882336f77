package app.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import androidx.hilt.work.HiltWorkerFactory
import dagger.hilt.android.flags.FragmentGetContextFix
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import app.analytics2.AllegroUserIdFetchScheduler
import app.session.SessionPreferences
import app.session.data.SessionLocalRepositoryImpl
import app.startup.AppInitializer
import app.webview.AppUpdateReceiverInjector
import pl.ixdavia.android.lokalnie.core.push.data.PushMessagingService
import push.PushMessagingServiceInjector
import pl.ixdavia.android.lokalnie.core.webview.data.AppUpdateReceiver
import app.feedback.garralin.GarralinInitializer
import app.push.TokenCleaner
import app.push.TokenRefreshScheduler
import app.startup2.NotificationChannelInitializer
import app.startup2.TokenRefreshInitializer
import app.storage2.OneCookieFetchScheduler
import androidx.work.WorkManager
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import dagger.internal.SetBuilder
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironmentProvider
import java.util.concurrent.ConcurrentHashMap

/**
 * The app-wide component: the singletons the activity, fragment and view-model components read,
 * and the builder of the activity-retained components. Made once by DiApplication.
 */
class AppComponent(val application: Application) : GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    AppUpdateReceiverInjector, PushMessagingServiceInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /**
     * The application; FeatureComponent reads its applicationContext.
     */
    val applicationContextModule: Application get() = application

    /**
     * The backend addresses, from the settings (see ApiEnvironment).
     */
    val apiEndpoints: Provider<ApiEnvironmentProvider> = DoubleCheck.provider<ApiEnvironmentProvider>(Provider { ApiEnvironmentProvider() })

    val apiEnvironment: Provider<ApiEnvironment> =
        DoubleCheck.provider<ApiEnvironment>(Provider { apiEndpoints.get().getEnvironmentType() })

    val sharedPreferencesProvider: Provider<SharedPreferences> = DoubleCheck.provider<SharedPreferences>(Provider {
        application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    })

    /**
     * Makes the workers through their assisted factories, by worker class name (NetworkBindings);
     * a worker without one is made by its (Context, WorkerParameters) constructor.
     */
    val workerFactory: Provider<HiltWorkerFactory> = DoubleCheck.provider<HiltWorkerFactory>(Provider {
        WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerAssistedFactories)
    })

    /**
     * The stored session (tokens, user ids, logged-in flag).
     */
    val sessionPreferences: Provider<SessionPreferences> = DoubleCheck.provider<SessionPreferences>(Provider {
        SessionLocalRepositoryImpl(sharedPreferencesProvider.get())
    })

    /**
     * Read on first use, after MainApplication (the WorkManager configuration provider) is injected.
     */
    val workManager: Provider<WorkManager> = DoubleCheck.provider<WorkManager>(Provider { WorkManager.getInstance(application) })

    val tokenRefreshScheduler: Provider<TokenRefreshScheduler> = DoubleCheck.provider<TokenRefreshScheduler>(Provider {
        TokenRefreshScheduler(workManager.get(), TokenCleaner(application, workManager.get()))
    })

    /**
     * The app-wide bindings of the parts (the app/di Bindings files: extension properties on this
     * component, each file joining the build with its part), one instance per key.
     */
    private val partBindings = ConcurrentHashMap<String, Provider<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> singleton(key: String, make: () -> T): Provider<T> =
        partBindings.getOrPut(key) { DoubleCheck.provider<T>(Provider { make() }) } as Provider<T>

    fun getResources(): Resources = application.resources

    /**
     * The app binds no @DisableFragmentGetContextFix flag (Hilt's own default: the set is empty).
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    fun resources(): Resources = application.resources

    /**
     * Every AppInitializer of the program; MainApplication runs them in onCreate.
     */
    fun appInitializers(): Set<AppInitializer> {
        val initializers = SetBuilder.newSetBuilder<AppInitializer>(5)
        initializers.add(NotificationChannelInitializer())
        initializers.add(GarralinInitializer())
        initializers.add(TokenRefreshInitializer(tokenRefreshScheduler.get()))
        initializers.add(OneCookieFetchScheduler(workManager.get(), cmuidProvider.get()))
        initializers.add(AllegroUserIdFetchScheduler(workManager.get(), sessionPreferences.get()))
        initializers.add(app.lifecycle.ActivityLifecycleInitializer(remoteConfigService.get()))
        return initializers.build()
    }

    fun injectMainApplication(mainApplication: MainApplication) {
        mainApplication.workerFactory = workerFactory.get()
        mainApplication.features = appInitializers()
    }

    override fun inject(receiver: AppUpdateReceiver) {
        receiver.sessionRepository = sessionPreferences.get()
    }

    override fun inject(service: PushMessagingService) {
        service.notificationHandler = pushNotificationHandler.get()
    }

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder {
        return object : ActivityRetainedComponentBuilder {
            var savedStateHandleHolder: SavedStateHandleHolder? = null

            override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder {
                savedStateHandleHolder = holder
                return this
            }

            override fun build(): ActivityRetainedComponent =
                ComponentBuilder(this@AppComponent, savedStateHandleHolder)
        }
    }

    companion object {
        const val PREFERENCES_NAME = "lokalnie_main"

        /**
         * The destinations the bottom tabs (res/menu/main_bottom_navigation.xml) show; the Search tab's graph shows its listing
         * (NavDestinationChangedListener is told the destination, not the graph).
         */
        val TAB_IDS: Set<Int> = setOf(
            R.id.key_bond,
            R.id.searchListingFragment,
            R.id.sellingFragment,
            R.id.chat_navigation,
            R.id.moreFragment,
        )
    }
}
