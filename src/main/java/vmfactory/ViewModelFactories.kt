package vmfactory

/**
 * The name FeatureComponent gives the activity's view-model factory maker.
 */
object ViewModelFactories {
    typealias FactoryFactory = d9.a_2.c_2
}
