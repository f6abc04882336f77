package app.di

import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent

/**
 * The view-model component's contract: the Hilt view-model factory reads the providers of the
 * keyed view models (by class name) and the assisted factories (by class) from it.
 */
abstract class ProviderModule : ViewModelComponent, GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    abstract fun providerMap(): Map<Class<*>, javax.inject.Provider<*>>

    abstract fun classKeyedMap(): Map<Class<*>, Any>

    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<androidx.lifecycle.ViewModel>> =
        providerMap() as Map<Class<*>, javax.inject.Provider<androidx.lifecycle.ViewModel>>

    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = classKeyedMap()
}
