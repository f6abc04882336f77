package vmfactory

/**
 * The name FeatureComponent gives the activity's view-model factory maker.
 */
object ViewModelFactories {
    typealias FactoryFactory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory
}
