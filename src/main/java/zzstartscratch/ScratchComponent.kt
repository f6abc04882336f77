// TEMPORARY scratch (helper "start"); see ScratchDi.kt.
package component

import androidx.lifecycle.SavedStateHandle
import app.di.AppComponent
import app.di.ComponentBuilder
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

class ComponentHelper(val appComponent: AppComponent, val activityModule: ComponentBuilder) : ViewModelComponentBuilder {
    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = this
    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this
    override fun build(): ViewModelComponent = throw UnsupportedOperationException("scratch")
}
