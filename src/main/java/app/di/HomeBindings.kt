package app.di

import app.cart.tracking.HomeCartBoxTracker
import app.cart.tracking.IncompleteCartBoxEvents
import dagger.internal.Provider

/**
 * The home tab's app-wide bindings (FeatureComponent's HomepageViewModel factory reads them).
 */
val AppComponent.homepageTracker: Provider<IncompleteCartBoxEvents>
    get() = singleton("homepageTracker") { HomeCartBoxTracker(analyticsSink.get()) }
