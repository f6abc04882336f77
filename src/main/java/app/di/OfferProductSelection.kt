package app.di

import android.app.Activity
import androidx.fragment.app.Fragment
import app.auth2.CredentialSource
import app.core.compat.ChannelHolder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.internal.Provider
import pl.ixdavia.android.lokalnie.credentials.presentation.VerificationCodeReceiver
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
        // MainFragmentComponent stands in (the fragments that are built) while FeatureComponent is not built.
        return try {
            PartComponents.make("app.di.FeatureComponent", appComponent, activityModule, activityComponent)
        } catch (e: ClassNotFoundException) {
            PartComponents.make("app.di.MainFragmentComponent", appComponent, activityModule, activityParts())
        }
    }

    /**
     * The activity component's parts that MainFragmentComponent reads (the same providers, so the activity and its fragments share
     * one UI event channel, receiver and credential source).
     */
    private fun activityParts(): ActivityParts = object : ActivityParts {
        override val activity: Activity get() = activityComponent.activity
        override val helperProvider: Provider<ChannelHolder> get() = activityComponent.helperProvider
        override val verificationCodeReceiverProvider: Provider<VerificationCodeReceiver>
            get() = activityComponent.verificationCodeReceiverProvider
        override val credentialsManagerProvider: Provider<CredentialSource> get() = activityComponent.credentialsManagerProvider
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            activityComponent.getHiltInternalFactoryFactory()
    }
}
