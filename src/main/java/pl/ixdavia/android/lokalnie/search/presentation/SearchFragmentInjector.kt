package pl.ixdavia.android.lokalnie.search.presentation

/**
 * Injector for [SearchFragment]: the fragment component implements it (FeatureComponent.injectSearchFragment).
 */
interface SearchFragmentInjector {
    fun injectSearchFragment(searchFragment: SearchFragment)
}
