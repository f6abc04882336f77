package scoping

import app.di.ActivityComponent
import app.di.AppComponent
import app.di.FeatureComponent
import provider.Provider
import provider.ScopedProvider

/**
 * The fragment component's factory providers: each id's SwitchingProvider, scoped so the component
 * hands out one factory per id.
 */
object ScopedProviders {

    @JvmStatic
    fun <T> create(
        appComponent: AppComponent,
        activityComponent: ActivityComponent,
        featureComponent: FeatureComponent,
        id: Int
    ): Provider<T> =
        ScopedProvider.wrap(FeatureComponent.SwitchingProvider<T>(appComponent, activityComponent, featureComponent, id))
}
