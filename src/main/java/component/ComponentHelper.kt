package component

import androidx.lifecycle.SavedStateHandle
import app.di.AppComponent
import app.di.ComponentBuilder
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

/**
 * Builds the view-model component (ServiceProviders) that the Hilt view-model factory asks for the
 * view models named in the activity component's key map.
 */
class ComponentHelper(
    val appComponent: AppComponent,
    val activityModule: ComponentBuilder
) : ViewModelComponentBuilder {
    var savedStateHandle: SavedStateHandle? = null
    var viewModelLifecycle: ViewModelLifecycle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
        savedStateHandle = handle
        return this
    }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
        this.viewModelLifecycle = viewModelLifecycle
        return this
    }

    // MainViewModelComponent stands in (the built tabs' view models) while ServiceProviders is not built.
    override fun build(): ViewModelComponent = try {
        PartComponents.make("app.di.ServiceProviders", appComponent, activityModule)
    } catch (e: ClassNotFoundException) {
        PartComponents.make("app.di.MainViewModelComponent", appComponent, activityModule)
    }
}
