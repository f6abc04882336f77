package app.di

import androidx.fragment.app.Fragment
import component.PartComponents
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder

/**
 * Builds the fragment component (FeatureComponent) of one activity component.
 */
class OfferProductSelection(
    val appComponent: AppComponent,
    val activityModule: ComponentBuilder,
    val activityComponent: ActivityComponent
) : FragmentComponentBuilder {
    var fragment: Fragment? = null

    override fun fragment(fragment: Fragment): FragmentComponentBuilder {
        this.fragment = fragment
        return this
    }

    override fun build(): FragmentComponent {
        // The fragment must be handed in before build.
        fragment!!
        return PartComponents.make("app.di.FeatureComponent", appComponent, activityModule, activityComponent)
    }
}
