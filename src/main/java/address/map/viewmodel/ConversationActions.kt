package address.map.viewmodel

import adapter.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.lifecycle.ViewModelProvider
import compat.CompatActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager

/**
 * AddressMapActivity's Hilt-style base (the name its import gives it): the activity component comes from the
 * application, and its view models from that component's view-model map (no fields are injected).
 */
abstract class ConversationActions : CompatActivity(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
